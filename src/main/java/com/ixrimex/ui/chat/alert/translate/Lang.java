/*
 * Lists the languages offered for translation, each pairing a two-letter language code with a
 * string resource for its display name and a numeric id. The constants are sorted by code and
 * their ids run from 0 to 58 without gaps, so each id equals the constant's ordinal.
 */
package com.ixrimex.ui.chat.alert.translate;

import res.Strings;

public enum Lang {

    /**
     * Each entry is (code, display-name resource, id); adding one in the middle means renumbering
     * every later id to keep ids equal to ordinals.
     */
    Afrikaans("af", Strings.afrikaans, 0),
    Arabic("ar", Strings.arabic, 1),
    Belarusian("be",Strings.belarusian, 2),
    Bulgarian("bg", Strings.bulgarian,3),
    Bengali("bn",Strings.bengali, 4),
    Catalan("ca", Strings.catalan,5),
    Czech("cs", Strings.czech,6),
    Welsh("cy", Strings.welsh,7),
    Danish("da", Strings.danish,8),
    German("de", Strings.german,9),
    Greek("el", Strings.greek, 10),
    English("en", Strings.english,11),
    Esperanto("eo", Strings.esperanto,12),
    Spanish("es", Strings.spanish,13),
    Estonian("et", Strings.estonian,14),
    Persian("fa", Strings.persian,15),
    Finnish("fi", Strings.finnish,16),
    French("fr", Strings.french,17),
    Irish("ga", Strings.irish,18),
    Galician("gl", Strings.galician,19),
    Gujarati("gu",Strings.gujarati, 20),
    Hebrew("he", Strings.hebrew,21),
    Hindi("hi", Strings.hindi,22),
    Croatian("hr", Strings.croatian,23),
    Haitian("ht", Strings.haitian,24),
    Hungarian("hu", Strings.hungarian,25),
    Indonesian("id", Strings.indonesian,26),
    Icelandic("is", Strings.icelandic,27),
    Italian("it", Strings.italian,28),
    Japanese("ja", Strings.japanese,29),
    Georgian("ka", Strings.georgian,30),
    Kannada("kn", Strings.kannada,31),
    Korean("ko", Strings.korean,32),
    Lithuanian("lt", Strings.lithuanian,33),
    Latvian("lv", Strings.latvian,34),
    Macedonian("mk", Strings.macedonian,35),
    Marathi("mr", Strings.marathi,36),
    Malay("ms",Strings.malay, 37),
    Maltese("mt", Strings.maltese,38),
    Dutch("nl", Strings.dutch,39),
    Norwegian("no", Strings.norwegian,40),
    Polish("pl", Strings.polish,41),
    Portuguese("pt", Strings.portuguese,42),
    Romanian("ro", Strings.romanian,43),
    Russian("ru", Strings.russian,44),
    Slovak("sk", Strings.slovak,45),
    Slovenian("sl", Strings.slovenian,46),
    Albanian("sq", Strings.albanian,47),
    Swedish("sv", Strings.swedish,48),
    Swahili("sw", Strings.swahili,49),
    Tamil("ta", Strings.tamil,50),
    Telugu("te", Strings.telugu,51),
    Thai("th", Strings.thai,52),
    Tagalog("tl", Strings.tagalog,53),
    Turkish("tr", Strings.turkish,54),
    Ukrainian("uk", Strings.ukrainian,55),
    Urdu("ur", Strings.urdu,56),
    Vietnamese("vi", Strings.vietnamese,57),
    Chinese("zh", Strings.chinese,58);

    /**
     * Public and not final: since each constant is a single shared instance, assigning to code
     * anywhere changes it for every user of that language.
     */
    public String code;
    /**
     * country holds the Strings resource passed as the second constructor argument, which is the
     * language's name rather than a country; id is the 0-based position described above.
     */
    public int country,id;

    Lang(String code, int country, int id) {
        this.code = code;
        this.country = country;
        this.id = id;
    }

}
