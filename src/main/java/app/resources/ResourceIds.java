/*
 * Holds a fixed table of numbers as public static fields of one abstract class: 383 scalar int
 * fields named value1 to value383, then 143 int arrays named ids1 to ids143, with no methods, so
 * every use is a direct field read by other code. Nothing is computed; the class's static
 * initializer assigns each field in textual order the first time the class is initialized. Every
 * scalar lies between 0 and 73, while array entries fall in two bands, a lower one near 16.8
 * million and an upper one near 2.13 billion. Because no field is final, all of it is shared,
 * mutable state for every reader in the same class loader.
 */
package app.resources;

/**
 * Being abstract with no abstract methods, the class cannot be created with new ResourceIds() but
 * can still be subclassed. Every member is static, so callers read fields through the class name,
 * and an instance would carry no state of its own. The implicit constructor is public because the
 * class is public.
 */
public abstract class ResourceIds {
  /**
   * These fields are not final, so they are not constant variables: the compiler does not inline
   * them into other classes, and each read fetches the current value at run time. Reading any of
   * them triggers initialization of the whole class, which also allocates all 143 arrays. An
   * assignment such as ResourceIds.value1 = 0 changes the value for every reader in the class
   * loader, and with no volatile or locking here a write in one thread has no guaranteed
   * visibility in another.
   */
  public static  int value1 = 15;
  
  /**
   * Scalars are independent fields even when equal: value4 and value12 both hold 2, yet assigning
   * one leaves the other at 2, so code comparing them relies on the stored numbers and not on any
   * link between the fields.
   */
  public static  int value2 = 37;
  
  public static  int value3 = 8;
  
  public static  int value4 = 2;
  
  /**
   * value7 starts a run that rises by one at irregular field intervals: value7 is 53, value13 is
   * 54, value18 is 55, value23 is 56 and so on up to value58 at 61, after which value64 holds 64;
   * no scalar holds 62 or 63.
   */
  public static  int value5 = 34;
  
  public static  int value6 = 1;
  
  public static  int value7 = 53;
  
  public static  int value8 = 16;
  
  public static  int value9 = 39;
  
  public static  int value10 = 9;
  
  public static  int value11 = 35;
  
  public static  int value12 = 2;
  
  public static  int value13 = 54;
  
  public static  int value14 = 17;
  
  public static  int value15 = 40;
  
  public static  int value16 = 10;
  
  public static  int value17 = 3;
  
  public static  int value18 = 55;
  
  public static  int value19 = 18;
  
  public static  int value20 = 41;
  
  /**
   * value21 is the first zero among the scalars, and zeros recur often (value25, value30, value35
   * and many later fields). An uninitialized static int would also read 0, so reading a field
   * cannot tell a stored zero from an unset one.
   */
  public static  int value21 = 0;
  
  public static  int value22 = 4;
  
  public static  int value23 = 56;
  
  public static  int value24 = 19;
  
  public static  int value25 = 0;
  
  public static  int value26 = 1;
  
  public static  int value27 = 5;
  
  public static  int value28 = 57;
  
  public static  int value29 = 20;
  
  public static  int value30 = 0;
  
  public static  int value31 = 1;
  
  public static  int value32 = 2;
  
  public static  int value33 = 6;
  
  public static  int value34 = 58;
  
  public static  int value35 = 0;
  
  public static  int value36 = 21;
  
  public static  int value37 = 1;
  
  public static  int value38 = 2;
  
  public static  int value39 = 3;
  
  public static  int value40 = 7;
  
  public static  int value41 = 59;
  
  public static  int value42 = 1;
  
  public static  int value43 = 23;
  
  public static  int value44 = 0;
  
  public static  int value45 = 2;
  
  public static  int value46 = 3;
  
  public static  int value47 = 4;
  
  public static  int value48 = 0;
  
  public static  int value49 = 8;
  
  public static  int value50 = 60;
  
  public static  int value51 = 2;
  
  public static  int value52 = 1;
  
  public static  int value53 = 3;
  
  public static  int value54 = 4;
  
  public static  int value55 = 0;
  
  public static  int value56 = 1;
  
  public static  int value57 = 9;
  
  public static  int value58 = 61;
  
  public static  int value59 = 3;
  
  public static  int value60 = 4;
  
  public static  int value61 = 5;
  
  public static  int value62 = 2;
  
  public static  int value63 = 10;
  
  public static  int value64 = 64;
  
  public static  int value65 = 4;
  
  public static  int value66 = 0;
  
  public static  int value67 = 6;
  
  public static  int value68 = 3;
  
  public static  int value69 = 11;
  
  public static  int value70 = 65;
  
  public static  int value71 = 5;
  
  public static  int value72 = 3;
  
  public static  int value73 = 1;
  
  public static  int value74 = 7;
  
  public static  int value75 = 4;
  
  public static  int value76 = 12;
  
  public static  int value77 = 66;
  
  public static  int value78 = 6;
  
  public static  int value79 = 2;
  
  public static  int value80 = 0;
  
  public static  int value81 = 8;
  
  public static  int value82 = 0;
  
  public static  int value83 = 5;
  
  public static  int value84 = 13;
  
  public static  int value85 = 67;
  
  public static  int value86 = 7;
  
  public static  int value87 = 0;
  
  public static  int value88 = 1;
  
  public static  int value89 = 9;
  
  public static  int value90 = 6;
  
  public static  int value91 = 14;
  
  public static  int value92 = 68;
  
  public static  int value93 = 8;
  
  public static  int value94 = 2;
  
  public static  int value95 = 0;
  
  public static  int value96 = 7;
  
  public static  int value97 = 15;
  
  public static  int value98 = 69;
  
  public static  int value99 = 9;
  
  public static  int value100 = 3;
  
  public static  int value101 = 0;
  
  public static  int value102 = 8;
  
  public static  int value103 = 16;
  
  public static  int value104 = 70;
  
  public static  int value105 = 10;
  
  public static  int value106 = 0;
  
  public static  int value107 = 4;
  
  public static  int value108 = 1;
  
  public static  int value109 = 0;
  
  public static  int value110 = 9;
  
  public static  int value111 = 17;
  
  public static  int value112 = 71;
  
  public static  int value113 = 11;
  
  public static  int value114 = 1;
  
  public static  int value115 = 5;
  
  public static  int value116 = 2;
  
  public static  int value117 = 10;
  
  public static  int value118 = 18;
  
  public static  int value119 = 72;
  
  public static  int value120 = 12;
  
  public static  int value121 = 3;
  
  public static  int value122 = 6;
  
  public static  int value123 = 3;
  
  public static  int value124 = 11;
  
  public static  int value125 = 19;
  
  /**
   * value126 holds 73, the largest scalar in the class; all scalars lie in 0 to 73, so none is
   * negative and each would fit the range of a byte, although they are stored as int.
   */
  public static  int value126 = 73;
  
  /**
   * From value127 onward no scalar exceeds 52. A second rising run appears in this stretch:
   * value250 is 35, value257 is 36, value263 is 37, value271 is 38, continuing one step at a time
   * to value383 at 52.
   */
  public static  int value127 = 13;
  
  public static  int value128 = 4;
  
  public static  int value129 = 4;
  
  public static  int value130 = 12;
  
  public static  int value131 = 20;
  
  public static  int value132 = 14;
  
  public static  int value133 = 5;
  
  public static  int value134 = 0;
  
  public static  int value135 = 5;
  
  public static  int value136 = 0;
  
  public static  int value137 = 13;
  
  public static  int value138 = 21;
  
  public static  int value139 = 0;
  
  public static  int value140 = 15;
  
  public static  int value141 = 6;
  
  public static  int value142 = 1;
  
  public static  int value143 = 6;
  
  public static  int value144 = 1;
  
  public static  int value145 = 1;
  
  public static  int value146 = 14;
  
  public static  int value147 = 22;
  
  public static  int value148 = 1;
  
  public static  int value149 = 16;
  
  public static  int value150 = 7;
  
  public static  int value151 = 2;
  
  public static  int value152 = 7;
  
  public static  int value153 = 2;
  
  public static  int value154 = 2;
  
  /**
   * value155 begins another ascending run: 15, then value164 = 16, value172 = 17, value179 = 18,
   * value187 = 19, value195 = 20, value204 = 21, one step every seven to nine fields.
   */
  public static  int value155 = 15;
  
  public static  int value156 = 23;
  
  public static  int value157 = 2;
  
  public static  int value158 = 17;
  
  public static  int value159 = 8;
  
  public static  int value160 = 3;
  
  public static  int value161 = 11;
  
  public static  int value162 = 3;
  
  public static  int value163 = 3;
  
  public static  int value164 = 16;
  
  public static  int value165 = 24;
  
  public static  int value166 = 18;
  
  public static  int value167 = 9;
  
  public static  int value168 = 4;
  
  public static  int value169 = 12;
  
  public static  int value170 = 4;
  
  public static  int value171 = 4;
  
  public static  int value172 = 17;
  
  public static  int value173 = 25;
  
  public static  int value174 = 19;
  
  public static  int value175 = 10;
  
  public static  int value176 = 5;
  
  public static  int value177 = 5;
  
  public static  int value178 = 5;
  
  public static  int value179 = 18;
  
  public static  int value180 = 26;
  
  public static  int value181 = 20;
  
  public static  int value182 = 11;
  
  public static  int value183 = 6;
  
  public static  int value184 = 0;
  
  public static  int value185 = 6;
  
  public static  int value186 = 6;
  
  public static  int value187 = 19;
  
  public static  int value188 = 27;
  
  public static  int value189 = 21;
  
  public static  int value190 = 12;
  
  public static  int value191 = 7;
  
  public static  int value192 = 1;
  
  public static  int value193 = 7;
  
  public static  int value194 = 7;
  
  public static  int value195 = 20;
  
  public static  int value196 = 28;
  
  public static  int value197 = 22;
  
  public static  int value198 = 13;
  
  public static  int value199 = 0;
  
  public static  int value200 = 8;
  
  public static  int value201 = 2;
  
  public static  int value202 = 8;
  
  public static  int value203 = 8;
  
  public static  int value204 = 21;
  
  public static  int value205 = 29;
  
  public static  int value206 = 23;
  
  public static  int value207 = 14;
  
  public static  int value208 = 1;
  
  public static  int value209 = 9;
  
  public static  int value210 = 3;
  
  public static  int value211 = 9;
  
  public static  int value212 = 9;
  
  public static  int value213 = 22;
  
  public static  int value214 = 30;
  
  public static  int value215 = 24;
  
  public static  int value216 = 15;
  
  public static  int value217 = 10;
  
  public static  int value218 = 4;
  
  public static  int value219 = 10;
  
  public static  int value220 = 23;
  
  public static  int value221 = 31;
  
  public static  int value222 = 25;
  
  public static  int value223 = 16;
  
  public static  int value224 = 11;
  
  public static  int value225 = 6;
  
  public static  int value226 = 11;
  
  public static  int value227 = 24;
  
  public static  int value228 = 32;
  
  public static  int value229 = 26;
  
  public static  int value230 = 17;
  
  public static  int value231 = 0;
  
  public static  int value232 = 12;
  
  public static  int value233 = 7;
  
  public static  int value234 = 12;
  
  public static  int value235 = 2;
  
  public static  int value236 = 25;
  
  public static  int value237 = 33;
  
  public static  int value238 = 18;
  
  public static  int value239 = 13;
  
  public static  int value240 = 8;
  
  public static  int value241 = 13;
  
  public static  int value242 = 3;
  
  public static  int value243 = 26;
  
  public static  int value244 = 34;
  
  public static  int value245 = 19;
  
  public static  int value246 = 14;
  
  public static  int value247 = 9;
  
  public static  int value248 = 14;
  
  public static  int value249 = 4;
  
  public static  int value250 = 35;
  
  public static  int value251 = 20;
  
  public static  int value252 = 15;
  
  public static  int value253 = 10;
  
  public static  int value254 = 15;
  
  public static  int value255 = 5;
  
  public static  int value256 = 0;
  
  public static  int value257 = 36;
  
  public static  int value258 = 21;
  
  public static  int value259 = 16;
  
  public static  int value260 = 16;
  
  public static  int value261 = 6;
  
  public static  int value262 = 1;
  
  public static  int value263 = 37;
  
  public static  int value264 = 0;
  
  public static  int value265 = 0;
  
  public static  int value266 = 22;
  
  public static  int value267 = 0;
  
  public static  int value268 = 19;
  
  public static  int value269 = 17;
  
  public static  int value270 = 2;
  
  public static  int value271 = 38;
  
  public static  int value272 = 1;
  
  public static  int value273 = 1;
  
  public static  int value274 = 23;
  
  public static  int value275 = 1;
  
  public static  int value276 = 20;
  
  public static  int value277 = 18;
  
  public static  int value278 = 3;
  
  public static  int value279 = 39;
  
  public static  int value280 = 2;
  
  public static  int value281 = 2;
  
  public static  int value282 = 24;
  
  public static  int value283 = 2;
  
  public static  int value284 = 21;
  
  public static  int value285 = 0;
  
  public static  int value286 = 19;
  
  public static  int value287 = 4;
  
  public static  int value288 = 40;
  
  public static  int value289 = 3;
  
  public static  int value290 = 3;
  
  public static  int value291 = 25;
  
  public static  int value292 = 1;
  
  public static  int value293 = 20;
  
  public static  int value294 = 0;
  
  public static  int value295 = 5;
  
  public static  int value296 = 41;
  
  public static  int value297 = 4;
  
  public static  int value298 = 4;
  
  public static  int value299 = 26;
  
  public static  int value300 = 0;
  
  public static  int value301 = 21;
  
  public static  int value302 = 1;
  
  public static  int value303 = 6;
  
  public static  int value304 = 42;
  
  public static  int value305 = 5;
  
  public static  int value306 = 5;
  
  public static  int value307 = 27;
  
  public static  int value308 = 1;
  
  public static  int value309 = 0;
  
  public static  int value310 = 22;
  
  public static  int value311 = 2;
  
  public static  int value312 = 7;
  
  public static  int value313 = 43;
  
  public static  int value314 = 6;
  
  public static  int value315 = 6;
  
  public static  int value316 = 28;
  
  public static  int value317 = 2;
  
  public static  int value318 = 1;
  
  public static  int value319 = 23;
  
  public static  int value320 = 3;
  
  public static  int value321 = 8;
  
  public static  int value322 = 44;
  
  public static  int value323 = 7;
  
  public static  int value324 = 7;
  
  public static  int value325 = 29;
  
  public static  int value326 = 3;
  
  public static  int value327 = 24;
  
  public static  int value328 = 4;
  
  public static  int value329 = 9;
  
  public static  int value330 = 45;
  
  public static  int value331 = 8;
  
  public static  int value332 = 8;
  
  public static  int value333 = 30;
  
  public static  int value334 = 25;
  
  public static  int value335 = 5;
  
  public static  int value336 = 10;
  
  public static  int value337 = 46;
  
  public static  int value338 = 9;
  
  public static  int value339 = 31;
  
  public static  int value340 = 1;
  
  public static  int value341 = 0;
  
  public static  int value342 = 26;
  
  public static  int value343 = 6;
  
  public static  int value344 = 12;
  
  public static  int value345 = 47;
  
  public static  int value346 = 10;
  
  public static  int value347 = 32;
  
  public static  int value348 = 2;
  
  public static  int value349 = 1;
  
  public static  int value350 = 27;
  
  public static  int value351 = 7;
  
  public static  int value352 = 14;
  
  public static  int value353 = 48;
  
  public static  int value354 = 0;
  
  public static  int value355 = 11;
  
  public static  int value356 = 33;
  
  public static  int value357 = 3;
  
  public static  int value358 = 2;
  
  public static  int value359 = 28;
  
  public static  int value360 = 8;
  
  public static  int value361 = 49;
  
  public static  int value362 = 1;
  
  public static  int value363 = 12;
  
  public static  int value364 = 34;
  
  public static  int value365 = 4;
  
  public static  int value366 = 31;
  
  public static  int value367 = 9;
  
  public static  int value368 = 0;
  
  public static  int value369 = 50;
  
  public static  int value370 = 2;
  
  public static  int value371 = 13;
  
  public static  int value372 = 35;
  
  public static  int value373 = 5;
  
  public static  int value374 = 0;
  
  public static  int value375 = 32;
  
  public static  int value376 = 51;
  
  public static  int value377 = 14;
  
  public static  int value378 = 36;
  
  public static  int value379 = 7;
  
  public static  int value380 = 1;
  
  public static  int value381 = 33;
  
  public static  int value382 = 0;
  
  /**
   * value383 is the last scalar; since static initialization runs in textual order, every scalar
   * already holds its value before the first array below is allocated, though no array initializer
   * refers to a scalar.
   */
  public static  int value383 = 52;
  
  /**
   * ids1 holds 29 upper-band entries in ascending order with no repeats, from 2130968671 to
   * 2130970108. ids5 shares five of its six entries with it, all except 2130968840, so the two
   * lists overlap without one containing the other.
   */
  public static  int[] ids1 = new int[] { 2130968671, 2130968678, 2130968679, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130969004, 2130969037, 2130969038, 2130969082, 2130969242, 2130969250, 2130969257, 2130969258, 2130969262, 2130969283, 2130969309, 2130969437, 2130969646, 2130969708, 2130969728, 2130969729, 2130969931, 2130969935, 2130970094, 2130970108 };
  
  /**
   * ids2 has exactly one entry, so ids2.length is 1 and 0 is the only valid index. The same value
   * 16842931 also opens ids44, ids69 and ids102, yet each is a separate array object, so writing
   * ids2[0] leaves those arrays unchanged.
   */
  public static  int[] ids2 = new int[] { 16842931 };
  
  /**
   * The single value 16843071 reappears inside larger lists such as ids27, ids39, ids40 and
   * ids133; as with ids2, equal contents do not mean a shared array.
   */
  public static  int[] ids3 = new int[] { 16843071 };
  
  /**
   * ids4 is empty: its length is 0, a loop over it runs zero times, and ids4[0] throws
   * ArrayIndexOutOfBoundsException. It is a distinct object from ids14, also new int[0], so ids4
   * == ids14 is false while Arrays.equals(ids4, ids14) is true.
   */
  public static  int[] ids4 = new int[0];
  
  public static  int[] ids5 = new int[] { 2130968671, 2130968678, 2130968840, 2130969242, 2130969935, 2130970108 };
  
  public static  int[] ids6 = new int[] { 2130969134, 2130969290 };
  
  /**
   * ids7 shows the usual layout: its one lower-band value, 16842994, comes first, then seven
   * upper-band values in ascending order. Since the whole lower band lies below the upper band,
   * ascending order puts every lower-band entry ahead of every upper-band one.
   */
  public static  int[] ids7 = new int[] { 16842994, 2130968751, 2130968754, 2130969426, 2130969427, 2130969635, 2130969830, 2130969840 };
  
  /**
   * ids8 and ids124 hold the same six values in the same order but are two arrays; an edit meant
   * for both must be made in both, and a change made through one reference is not seen through the
   * other.
   */
  public static  int[] ids8 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
  
  /**
   * 16843161 recurs across short lists: it is the last of ids9's two entries, the first of ids10's
   * four, and the whole of ids125.
   */
  public static  int[] ids9 = new int[] { 16842960, 16843161 };
  
  public static  int[] ids10 = new int[] { 16843161, 16843849, 16843850, 16843851 };
  
  /**
   * ids11 mixes three lower-band values, 16842964, 16843919 and 16844096, with six upper-band
   * ones, nine entries in all, so valid indices run from 0 to 8.
   */
  public static  int[] ids11 = new int[] { 16842964, 16843919, 16844096, 2130969082, 2130969148, 2130969415, 2130969416, 2130969417, 2130969920 };
  
  public static  int[] ids12 = new int[] { 2130969911, 2130969912, 2130969916, 2130969917 };
  
  public static  int[] ids13 = new int[] { 2130969410, 2130969411, 2130969412 };
  
  /**
   * ids14 is the second empty array; it behaves like ids4 when iterated or indexed.
   */
  public static  int[] ids14 = new int[0];
  
  public static  int[] ids15 = new int[] { 16843033, 2130969899, 2130970091, 2130970092 };
  
  public static  int[] ids16 = new int[] { 16843074, 2130970082, 2130970083, 2130970084 };
  
  public static  int[] ids17 = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
  
  /**
   * ids18 spans several source lines but is one array of 22 entries: 16842804, then 21 upper-band
   * values; the line breaks inside the braces have no effect. Its last two entries, 2130969997 and
   * 2130970052, also end ids131.
   */
  public static  int[] ids18 = new int[] { 
      16842804, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668, 2130969060, 2130969061, 2130969062, 2130969063, 
      2130969065, 2130969066, 2130969067, 2130969068, 2130969086, 2130969182, 2130969218, 2130969227, 2130969338, 2130969419, 
      2130969997, 2130970052 };
  
  /**
   * With 127 entries ids19 is the longest list, valid indices 0 to 126: two lower-band entries,
   * 16842839 and 16842926, then 125 upper-band ones. The values climb without repeats but with
   * gaps, so position cannot be derived from value: ids19[15] is 2130968602, not ids19[2] + 13 =
   * 2130968601, because 2130968601 is absent.
   */
  public static  int[] ids19 = new int[] { 
      16842839, 16842926, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 
      2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968602, 2130968603, 2130968605, 2130968606, 2130968607, 
      2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 
      2130968618, 2130968619, 2130968620, 2130968621, 2130968627, 2130968634, 2130968635, 2130968636, 2130968637, 2130968662, 
      2130968723, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968756, 2130968757, 2130968785, 2130968796, 
      2130968853, 2130968854, 2130968855, 2130968857, 2130968858, 2130968859, 2130968860, 2130968885, 2130968887, 2130968909, 
      2130968940, 2130969028, 2130969033, 2130969034, 2130969040, 2130969045, 2130969073, 2130969074, 2130969078, 2130969079, 
      2130969081, 2130969257, 2130969276, 2130969422, 2130969423, 2130969424, 2130969425, 2130969428, 2130969429, 2130969430, 
      2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969678, 2130969679, 2130969680, 2130969707, 
      2130969709, 2130969737, 2130969739, 2130969740, 2130969741, 2130969770, 2130969775, 2130969777, 2130969778, 2130969851, 
      2130969852, 2130969957, 2130970020, 2130970022, 2130970023, 2130970024, 2130970026, 2130970027, 2130970028, 2130970029, 
      2130970040, 2130970041, 2130970147, 2130970148, 2130970150, 2130970151, 2130970194, 2130970209, 2130970210, 2130970211, 
      2130970212, 2130970213, 2130970214, 2130970215, 2130970216, 2130970217, 2130970218 };
  
  /**
   * ids20 holds 27 entries, including the consecutive blocks 2130968682 to 2130968686 and
   * 2130968688 to 2130968698; 2130968687 is absent between them.
   */
  public static  int[] ids20 = new int[] { 2130968660, 2130968672, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130969259, 2130969260, 2130969337, 2130969527, 2130969531, 2130969654, 2130969656, 2130970192, 2130970193 };
  
  public static  int[] ids21 = new int[] { 16843065, 2130969247, 2130969284, 2130969289, 2130969579, 2130969821, 2130969823, 2130970160, 2130970163, 2130970170 };
  
  public static  int[] ids22 = new int[] { 2130968632, 2130968680, 2130969082, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969251, 2130969542, 2130969645, 2130969669, 2130969671, 2130969672, 2130969751 };
  
  public static  int[] ids23 = new int[] { 16843072, 2130968915, 2130969303, 2130969787, 2130969795 };
  
  /**
   * ids24 has 24 entries, three of them lower-band. Its run from 2130968705 to 2130968709 jumps to
   * 2130968711; the skipped value 2130968710 is the sole entry of ids113.
   */
  public static  int[] ids24 = new int[] { 16843039, 16843040, 16843840, 2130968680, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968711, 2130968712, 2130968713, 2130968714, 2130969235, 2130969474, 2130969475, 2130969476, 2130969669, 2130969671, 2130969672, 2130969676, 2130969787, 2130969795, 2130969820 };
  
  public static  int[] ids25 = new int[] { 2130968641 };
  
  public static  int[] ids26 = new int[] { 2130969736, 2130969818 };
  
  public static  int[] ids27 = new int[] { 16843071, 16843072, 2130968760, 2130968761, 2130968762, 2130968764, 2130968765, 2130968766, 2130968931, 2130968932, 2130968934, 2130968935, 2130968937 };
  
  public static  int[] ids28 = new int[] { 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778 };
  
  public static  int[] ids29 = new int[] { 16843016, 2130968782, 2130968783, 2130968784 };
  
  /**
   * ids30 has 42 entries, the first seven lower-band. The pair 2130969787, 2130969795 that forms
   * ids84 sits inside it with three larger values after it, so that pair does not always end a
   * list.
   */
  public static  int[] ids30 = new int[] { 
      16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968788, 2130968789, 2130968793, 2130968794, 2130968797, 
      2130968798, 2130968799, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968812, 2130968813, 2130968814, 
      2130968816, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130969100, 2130969248, 2130969263, 2130969268, 
      2130969755, 2130969787, 2130969795, 2130969826, 2130970042, 2130970057 };
  
  public static  int[] ids31 = new int[] { 2130968787, 2130968808, 2130968809, 2130968810, 2130969780, 2130969841, 2130969843 };
  
  public static  int[] ids32 = new int[] { 2130969285, 2130969287, 2130969288 };
  
  public static  int[] ids33 = new int[] { 2130968829, 2130968832 };
  
  public static  int[] ids34 = new int[] { 2130968830, 2130969505, 2130969782 };
  
  /**
   * ids35 holds 24 upper-band entries, including the unbroken block 2130969150 to 2130969157 at
   * indices 4 to 11.
   */
  public static  int[] ids35 = new int[] { 2130968844, 2130968845, 2130968846, 2130968938, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969165, 2130969229, 2130969530, 2130969764, 2130969766, 2130969921, 2130970094, 2130970096, 2130970097, 2130970104, 2130970107, 2130970146 };
  
  public static  int[] ids36 = new int[] { 2130969348, 2130969349 };
  
  public static  int[] ids37 = new int[] { 16843173, 16843551, 16844359, 2130968642, 2130969333 };
  
  public static  int[] ids38 = new int[] { 16843015, 2130968748, 2130968758, 2130968759 };
  
  /**
   * ids39 (124 entries), ids40 (115) and ids42 (122) share a long run of consecutive upper-band
   * values from 2130969350 upward, but each skips or adds scattered entries: ids42 lacks
   * 2130969368 and 2130969391, which ids39 has, and adds 16843189 and 16843190. Being separate
   * literals, an entry added to one is not reflected in the others.
   */
  public static  int[] ids39 = new int[] { 
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 
      16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 
      16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968648, 2130968651, 2130968700, 
      2130968701, 2130968702, 2130968780, 2130968920, 2130968921, 2130969059, 2130969198, 2130969199, 2130969200, 2130969201, 
      2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969212, 
      2130969213, 2130969214, 2130969215, 2130969216, 2130969238, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 
      2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 
      2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 
      2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 
      2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 
      2130969395, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 
      2130969408, 2130969413, 2130969629, 2130969630, 2130969686, 2130969694, 2130969700, 2130969731, 2130969732, 2130969733, 
      2130970173, 2130970175, 2130970177, 2130970199 };
  
  /**
   * ids40 differs from ids39 most in its lower band: it has 25 such entries, including 16842965
   * through 16842969 plus 16844091 and 16844092, while ids39 has 27 that include the 16843551 to
   * 16843560 run instead.
   */
  public static  int[] ids40 = new int[] { 
      16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 
      16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 
      16843701, 16843702, 16843840, 16844091, 16844092, 2130968700, 2130968701, 2130968702, 2130968780, 2130968820, 
      2130968821, 2130968822, 2130968823, 2130968824, 2130968917, 2130968920, 2130968921, 2130969198, 2130969199, 2130969200, 
      2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 
      2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969238, 2130969342, 2130969350, 2130969351, 2130969352, 
      2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 
      2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 
      2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 
      2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 
      2130969393, 2130969394, 2130969395, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 
      2130969404, 2130969405, 2130969408, 2130969409, 2130969413 };
  
  public static  int[] ids41 = new int[] { 2130968923, 2130969699 };
  
  /**
   * ids42 ends at 2130970177 while ids39 ends at 2130970199, so even among these close relatives
   * the final entry is not shared.
   */
  public static  int[] ids42 = new int[] { 
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 
      16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 
      16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968648, 
      2130968651, 2130968700, 2130968701, 2130968702, 2130968780, 2130968916, 2130968920, 2130968921, 2130969026, 2130969059, 
      2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 
      2130969208, 2130969209, 2130969210, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969238, 2130969350, 
      2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 
      2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969369, 2130969370, 2130969371, 
      2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 
      2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969392, 
      2130969393, 2130969394, 2130969395, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 
      2130969404, 2130969405, 2130969408, 2130969413, 2130969629, 2130969630, 2130969686, 2130969694, 2130969700, 2130969733, 
      2130970175, 2130970177 };
  
  public static  int[] ids43 = new int[] { 2130969332, 2130969919 };
  
  public static  int[] ids44 = new int[] { 16842931, 2130969345, 2130969346, 2130969347, 2130969396, 2130969406, 2130969407 };
  
  public static  int[] ids45 = new int[] { 2130968659, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969005, 2130969006, 2130969007, 2130969575 };
  
  public static  int[] ids46 = new int[] { 2130968657, 2130968658, 2130968699, 2130968852, 2130969064, 2130969234, 2130969850, 2130970063 };
  
  /**
   * ids47 holds only 2130969082, a value that also appears in ids1, ids11, ids22, ids48 and
   * several longer lists; index 0 is its only valid position.
   */
  public static  int[] ids47 = new int[] { 2130969082 };
  
  public static  int[] ids48 = new int[] { 2130968843, 2130969082, 2130969158, 2130969159, 2130969248, 2130969826, 2130969833 };
  
  public static  int[] ids49 = new int[] { 2130968703, 2130968704 };
  
  public static  int[] ids50 = new int[] { 16842766, 2130968680, 2130968681, 2130968722, 2130969082, 2130969100, 2130969173, 2130969174, 2130969248, 2130969261, 2130969529, 2130969726, 2130969755, 2130969787, 2130969795, 2130969826, 2130970186 };
  
  /**
   * ids51 equals the first element of ids49, which holds 2130968703 and 2130968704; ids51 is its
   * own array, not a view of ids49.
   */
  public static  int[] ids51 = new int[] { 2130968703 };
  
  public static  int[] ids52 = new int[] { 2130969320, 2130969420 };
  
  public static  int[] ids53 = new int[] { 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225 };
  
  public static  int[] ids54 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969217, 2130969226, 2130969227, 2130969228, 2130970182 };
  
  public static  int[] ids55 = new int[] { 16843017, 16843264, 2130969231 };
  
  public static  int[] ids56 = new int[] { 16842755, 16842960, 16842961 };
  
  /**
   * ids57 is ids56 without its middle entry 16842960, so index 1 holds 16842961 in ids57 but
   * 16842960 in ids56; using one index for both arrays yields different values.
   */
  public static  int[] ids57 = new int[] { 16842755, 16842961 };
  
  public static  int[] ids58 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
  
  public static  int[] ids59 = new int[] { 16843173, 16844052 };
  
  public static  int[] ids60 = new int[] { 2130968646, 2130968715, 2130968742, 2130968939, 2130968993, 2130969277, 2130969278, 2130969279, 2130969280, 2130969667, 2130969757, 2130969758, 2130969760, 2130970201 };
  
  public static  int[] ids61 = new int[] { 2130969474, 2130969475, 2130969476, 2130969669, 2130969671, 2130969672, 2130969674, 2130969676 };
  
  /**
   * The ids62 literal is split across two lines; it holds 19 entries, 12 lower-band then 7
   * upper-band, and every entry of ids137 appears in it.
   */
  public static  int[] ids62 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 
      2130968997, 2130969233, 2130969629, 2130969631, 2130970173, 2130970175, 2130970177 };
  
  /**
   * ids63 and ids65 share their first 16 entries and the four values 2130970203 to 2130970206, so
   * both have 21 entries. They differ only at the tail: ids65 has 2130970202 before that run and
   * ids63 has 2130970207 after it, so ids63[16] is 2130970203 while ids65[16] is 2130970202.
   */
  public static  int[] ids63 = new int[] { 
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968997, 2130969233, 2130969629, 2130969631, 2130970175, 2130970177, 
      2130970203, 2130970204, 2130970205, 2130970206, 2130970207 };
  
  public static  int[] ids64 = new int[] { 2130968997, 2130969059, 2130969233, 2130969330, 2130969631, 2130969686, 2130969688, 2130969689, 2130969690, 2130969691, 2130969844, 2130970175 };
  
  /**
   * In ids65, ascending order places 2130970202 at index 16, directly after 2130970177, which
   * shifts its last five entries one value lower than those of ids63.
   */
  public static  int[] ids65 = new int[] { 
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968997, 2130969233, 2130969629, 2130969631, 2130970175, 2130970177, 
      2130970202, 2130970203, 2130970204, 2130970205, 2130970206 };
  
  public static  int[] ids66 = new int[] { 2130969233, 2130969631, 2130969632, 2130969633, 2130969657, 2130969659, 2130969660, 2130970179, 2130970180, 2130970181, 2130970196, 2130970197, 2130970198 };
  
  public static  int[] ids67 = new int[] { 
      16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968700, 2130968701, 2130968702, 2130968780, 2130968920, 2130968921, 2130969238, 
      2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 
      2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 
      2130969382, 2130969383, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969397, 2130969398, 2130969399, 
      2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969408, 2130969413, 2130969528, 2130969533, 2130969578, 2130969582 };
  
  public static  int[] ids68 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130969038, 2130969043, 2130969540, 2130969824 };
  
  public static  int[] ids69 = new int[] { 16842931, 16842996, 16842997, 16843137 };
  
  public static  int[] ids70 = new int[] { 2130969282, 2130969286, 2130970169 };
  
  public static  int[] ids71 = new int[] { 16843436, 16843437 };
  
  public static  int[] ids72 = new int[] { 2130968673, 2130968674, 2130968675, 2130968676, 2130968680 };
  
  public static  int[] ids73 = new int[] { 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482 };
  
  public static  int[] ids74 = new int[] { 16843296, 16843916, 2130969072, 2130969836, 2130969837, 2130969838, 2130969839 };
  
  public static  int[] ids75 = new int[] { 
      16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968680, 2130968681, 2130968949, 2130969082, 2130969262, 2130969264, 2130969265, 2130969266, 2130969269, 2130969270, 
      2130969755, 2130969787, 2130969795, 2130969923, 2130969924, 2130970145 };
  
  public static  int[] ids76 = new int[] { 16842766, 2130968786, 2130969780, 2130969843 };
  
  /**
   * ids77 ends with 2130970221, the largest entry in the lists traced here; it leaves 16513426 of
   * headroom below Integer.MAX_VALUE, 2147483647, and any literal above that limit would not
   * compile as an int.
   */
  public static  int[] ids77 = new int[] { 16843277, 2130968680, 2130969011, 2130969012, 2130969013, 2130969014, 2130969652, 2130969738, 2130970219, 2130970220, 2130970221 };
  
  public static  int[] ids78 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969301, 2130969313, 2130969314, 2130969321, 2130969322, 2130969327 };
  
  public static  int[] ids79 = new int[] { 16843237, 2130968763, 2130968788, 2130968790, 2130968791, 2130968792, 2130968793, 2130969755, 2130969787, 2130969795, 2130969913, 2130969923, 2130969924 };
  
  public static  int[] ids80 = new int[] { 16843015, 2130968748, 2130968750, 2130968752, 2130968753, 2130968758, 2130968779, 2130968795, 2130969104, 2130969111, 2130970188 };
  
  public static  int[] ids81 = new int[] { 2130969914, 2130969915 };
  
  public static  int[] ids82 = new int[] { 2130969039, 2130969041, 2130969042, 2130969044, 2130969339 };
  
  public static  int[] ids83 = new int[] { 2130968758, 2130970188 };
  
  /**
   * ids84 is exactly the pair 2130969787, 2130969795, which also occurs inside ids23, ids24,
   * ids30, ids50 and other lists; here it stands alone as a two-element array, indices 0 and 1.
   */
  public static  int[] ids84 = new int[] { 2130969787, 2130969795 };
  
  public static  int[] ids85 = new int[] { 2130970067, 2130970068, 2130970069, 2130970070, 2130970164, 2130970165, 2130970166 };
  
  /**
   * ids86 and ids87 differ only at index 0, 16843958 versus 16842804; indices 1 and 2 hold the
   * same 16844159 and 2130969419 in both.
   */
  public static  int[] ids86 = new int[] { 16843958, 16844159, 2130969419 };
  
  public static  int[] ids87 = new int[] { 16842804, 16844159, 2130969419 };
  
  public static  int[] ids88 = new int[] { 2130968680, 2130968831, 2130969331 };
  
  public static  int[] ids89 = new int[] { 2130969438, 2130969440, 2130969645, 2130969932, 2130970095 };
  
  public static  int[] ids90 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
  
  public static  int[] ids91 = new int[] { 
      16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968601, 2130968622, 2130968624, 
      2130968645, 2130968924, 2130969269, 2130969270, 2130969655, 2130969822, 2130970153 };
  
  public static  int[] ids92 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969725, 2130969925 };
  
  public static  int[] ids93 = new int[] { 2130969583, 2130969584, 2130969585, 2130969586, 2130969587, 2130969588 };
  
  public static  int[] ids94 = new int[] { 2130968648, 2130968651, 2130969059, 2130969628, 2130969630, 2130969686, 2130969731, 2130969732, 2130969733, 2130970175 };
  
  public static  int[] ids95 = new int[] { 2130969658, 2130969661 };
  
  public static  int[] ids96 = new int[] { 2130968654, 2130968994, 2130969342, 2130969589, 2130969629, 2130969827 };
  
  public static  int[] ids97 = new int[] { 2130969016, 2130969343 };
  
  public static  int[] ids98 = new int[] { 2130969992, 2130969993, 2130969994 };
  
  public static  int[] ids99 = new int[] { 16843093, 16843097, 16843173, 2130969473, 2130969787 };
  
  public static  int[] ids100 = new int[] { 2130968625, 2130968680, 2130969082, 2130969299, 2130969300, 2130969305, 2130969306, 2130969310, 2130969311, 2130969312, 2130969324, 2130969325, 2130969326, 2130969327, 2130969336, 2130969541 };
  
  public static  int[] ids101 = new int[] { 2130969241, 2130969308, 2130969543, 2130969669, 2130969674, 2130969676, 2130969787, 2130969795 };
  
  public static  int[] ids102 = new int[] { 
      16842931, 16842964, 16842973, 16843039, 2130968726, 2130969041, 2130969042, 2130969070, 2130969082, 2130969241, 2130969300, 2130969302, 
      2130969304, 2130969305, 2130969306, 2130969307, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 
      2130969323, 2130969325, 2130969327, 2130969328, 2130969541, 2130969787, 2130969795, 2130969926, 2130969927, 2130969928, 2130969929, 2130970155 };
  
  public static  int[] ids103 = new int[] { 2130968827, 2130969990 };
  
  public static  int[] ids104 = new int[] { 
      2130968661, 2130969055, 2130969056, 2130969057, 2130969418, 2130969524, 2130969532, 2130969634, 2130969650, 2130969663, 
      2130969756, 2130969881, 2130969882, 2130969883, 2130969884, 2130969885, 2130970156, 2130970157, 2130970158 };
  
  public static  int[] ids105 = new int[] { 16843126, 16843465, 2130969666 };
  
  public static  int[] ids106 = new int[] { 2130969910 };
  
  public static  int[] ids107 = new int[] { 16842972, 16843551, 2130969384, 2130969629, 2130970199 };
  
  /**
   * The single value 2130969505 in ids108 is also the middle entry of ids34.
   */
  public static  int[] ids108 = new int[] { 2130969505 };
  
  public static  int[] ids109 = new int[] { 2130969580, 2130970190 };
  
  public static  int[] ids110 = new int[] { 2130969668, 2130969675 };
  
  public static  int[] ids111 = new int[] { 16842948, 16842987, 16842993, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969344, 2130969753, 2130969849, 2130969900 };
  
  public static  int[] ids112 = new int[] { 2130969293 };
  
  /**
   * ids113 holds only 2130968710, the value skipped inside ids24's run from 2130968705 to
   * 2130968714.
   */
  public static  int[] ids113 = new int[] { 2130968710 };
  
  public static  int[] ids114 = new int[] { 16842804, 16843087, 16843088, 2130968680, 2130969017, 2130969020, 2130969082, 2130969230, 2130969249, 2130969645, 2130969923, 2130969924, 2130970093 };
  
  public static  int[] ids115 = new int[] { 
      16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968649, 2130968650, 2130968663, 2130968670, 2130968680, 2130968833, 2130968914, 2130969019, 2130969236, 
      2130969241, 2130969249, 2130969271, 2130969341, 2130969734, 2130969735, 2130969767, 2130969768, 2130969769, 2130969930, 2130969939, 2130970187, 2130970200 };
  
  public static  int[] ids116 = new int[] { 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954 };
  
  public static  int[] ids117 = new int[] { 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130969787, 2130969795, 2130969923, 2130969924 };
  
  public static  int[] ids118 = new int[] { 16843039, 16843040, 16843840, 2130968680, 2130968705, 2130968942, 2130969787, 2130969795 };
  
  /**
   * ids119 has 30 entries, five lower-band, followed by short runs of three such as 2130970064 to
   * 2130970066 and 2130970167 to 2130970169, with gaps between the runs.
   */
  public static  int[] ids119 = new int[] { 
      16842766, 16842788, 16843078, 16843486, 16843487, 2130969239, 2130969240, 2130969334, 2130969335, 2130969581, 
      2130970064, 2130970065, 2130970066, 2130970071, 2130970072, 2130970073, 2130970077, 2130970078, 2130970079, 2130970080, 
      2130970081, 2130970085, 2130970086, 2130970087, 2130970160, 2130970161, 2130970162, 2130970167, 2130970168, 2130970169 };
  
  public static  int[] ids120 = new int[] { 2130969846, 2130969847, 2130969848 };
  
  public static  int[] ids121 = new int[] { 16843039, 2130968623, 2130968652, 2130968677, 2130968680, 2130968681, 2130969082, 2130969525, 2130969787, 2130969795 };
  
  public static  int[] ids122 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969708 };
  
  public static  int[] ids123 = new int[] { 16842960, 2130968922 };
  
  /**
   * ids124 repeats the six values of ids8 exactly: Arrays.equals(ids8, ids124) is true, but ids8
   * == ids124 is false, so writes to one are not seen in the other.
   */
  public static  int[] ids124 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
  
  /**
   * ids125 is a one-element list whose value also sits in ids9 and ids10.
   */
  public static  int[] ids125 = new int[] { 16843161 };
  
  public static  int[] ids126 = new int[] { 2130969021 };
  
  public static  int[] ids127 = new int[] { 16843044, 16843045, 16843074, 2130969829, 2130969880, 2130969953, 2130969954, 2130969958, 2130970074, 2130970075, 2130970076, 2130970159, 2130970171, 2130970172 };
  
  /**
   * The only value in ids128, 2130970188, is the last entry of both ids80 and ids83.
   */
  public static  int[] ids128 = new int[] { 2130970188 };
  
  public static  int[] ids129 = new int[] { 16842754, 16842994, 16843087 };
  
  /**
   * ids130 is 27 upper-band values from 2130969961 to 2130969989 with 2130969983 and 2130969986
   * absent, so only its first 22 entries equal the first value plus the index: ids130[22] is
   * 2130969984, not 2130969961 + 22 = 2130969983.
   */
  public static  int[] ids130 = new int[] { 
      2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969, 2130969970, 
      2130969971, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979, 2130969980, 
      2130969981, 2130969982, 2130969984, 2130969985, 2130969987, 2130969988, 2130969989 };
  
  /**
   * ids131 has 16 entries, 12 lower-band, and it ends with the same four values that close ids18's
   * upper run: 2130969218, 2130969227, 2130969997, 2130970052.
   */
  public static  int[] ids131 = new int[] { 
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 
      16843692, 16844165, 2130969218, 2130969227, 2130969997, 2130970052 };
  
  public static  int[] ids132 = new int[] { 2130970047 };
  
  /**
   * ids133 has 74 entries over eight source lines, seven lower-band ones first; the ids84 pair
   * 2130969787, 2130969795 appears in its interior with further values after it.
   */
  public static  int[] ids133 = new int[] { 
      16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968731, 2130968732, 2130968733, 
      2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968955, 2130968956, 
      2130968957, 2130968958, 2130968959, 2130968960, 2130968995, 2130968996, 2130969090, 2130969091, 2130969092, 2130969093, 
      2130969094, 2130969095, 2130969096, 2130969097, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 
      2130969112, 2130969113, 2130969149, 2130969243, 2130969244, 2130969245, 2130969246, 2130969252, 2130969253, 2130969255, 
      2130969256, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969696, 2130969697, 2130969698, 2130969722, 
      2130969723, 2130969724, 2130969787, 2130969795, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 
      2130969909, 2130969936, 2130969937, 2130969938 };
  
  public static  int[] ids134 = new int[] { 16842804, 2130969098, 2130969099 };
  
  /**
   * ids135 contains the block 2130968925 to 2130968930 that also appears in ids1, but the two
   * lists differ elsewhere, so they are not interchangeable.
   */
  public static  int[] ids135 = new int[] { 
      16842927, 16843072, 2130968749, 2130968841, 2130968842, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 
      2130968930, 2130969437, 2130969439, 2130969526, 2130969541, 2130969643, 2130969644, 2130969708, 2130969931, 2130969933, 
      2130969934, 2130970094, 2130970098, 2130970099, 2130970100, 2130970101, 2130970102, 2130970103, 2130970105, 2130970106 };
  
  public static  int[] ids136 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968680, 2130969825 };
  
  /**
   * All 12 entries of ids137 appear in ids62 in the same relative order, yet the arrays are
   * independent objects.
   */
  public static  int[] ids137 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970173 };
  
  public static  int[] ids138 = new int[] { 16842960, 2130968669, 2130968918, 2130968919, 2130969076, 2130969343, 2130969626, 2130969686, 2130969901, 2130970174, 2130970176 };
  
  public static  int[] ids139 = new int[] { 2130968922, 2130969747, 2130969748, 2130969749, 2130969750 };
  
  public static  int[] ids140 = new int[] { 16842752, 16842970, 2130969670, 2130969673, 2130970062 };
  
  public static  int[] ids141 = new int[] { 16842964, 2130968680, 2130968681 };
  
  /**
   * The only entry of ids142, 16842948, is the first entry of ids39, ids40, ids42, ids67 and
   * ids111 and the second of ids68.
   */
  public static  int[] ids142 = new int[] { 16842948 };
  
  /**
   * ids143, the last field, holds three lower-band values in ascending order; as a static field it
   * is assigned last during class initialization, after every other array already exists.
   */
  public static  int[] ids143 = new int[] { 16842960, 16842994, 16842995 };
}
