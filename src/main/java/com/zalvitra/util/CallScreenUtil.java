/*
 * Records and resolves which call screen applies to a phone number, entirely through
 * CallScreenPrefs. A string map under "user_call_screen" binds numbers to screen file ids,
 * "call_screen" holds the default id, and "call_buttons" plus an id holds a per-screen int.
 * getCallScreenFor tries loose suffix matches over the map first, then an exact key, then the
 * default. setUserScreen and removeUserScreen keep the map and the default consistent.
 */
package com.zalvitra.util;

import android.content.Context;
import android.text.TextUtils;

import com.zalvitra.model.CallScreen;
import com.zalvitra.service.CallManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class CallScreenUtil {

    // Compares two numbers without spaces, ignoring the first character of the shorter one
    private static boolean matchesNumberSuffix(String prefix, String number) {
        if (prefix == null || number == null ){
            return false;
        }

        try {
            String input = prefix.replace(" ", "");
            String toMatch = number.replace(" ", "");

            int inputLength = input.length();
            int toMatchLength = toMatch.length();

            // With equal lengths, number loses its first character. Example: "+1 555 0100" against
            // "15550100" gives "+15550100" (9) and "15550100" (8); the first is not shorter, so it
            // must end with "5550100", which it does. A string left empty makes substring(1)
            // throw, and the catch returns false.
            return inputLength < toMatchLength
                ? toMatch.endsWith(input.substring(1))
                : input.endsWith(toMatch.substring(1));
        } catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }

    public static String getCallScreenFor(CallManager.CallEvent callEvent) {
        if (callEvent == null) {
            return null;
        }
        String phoneNumber = callEvent.number;

        HashMap<String, String> callScreens = CallScreenPrefs.getMap("user_call_screen");
        // The first matching entry wins. HashMap iteration order is unspecified, so when two
        // stored numbers both match, either value may be returned.
        for (Map.Entry<String, String> entry : callScreens.entrySet()){
            String key = entry.getKey();
            String value = entry.getValue();

            if (matchesNumberSuffix(key, phoneNumber)) {
                return value;
            }
        }

        // Falls back to an exact-key lookup and then to the default id. An empty result from
        // either counts as no screen, so null is returned.
        String callScreen = callScreens.get(phoneNumber);
        if (TextUtils.isEmpty(callScreen)) {
            callScreen = CallScreenPrefs.getString("call_screen", "");
        }


        if (TextUtils.isEmpty(callScreen)) {
            return null;
        }
        return callScreen;
    }

    /**
     * Returns 0 when the value was never set or was cleared by removeUserScreen.
     */
    public static int getCallButtons(String callScreenId) {
        return CallScreenPrefs.getInt("call_buttons" + callScreenId, 0);
    }

    public static HashSet getUserCallScreens() {
        HashMap<String, String> callScreens = CallScreenPrefs
            .getMap("user_call_screen") == null ?
            new HashMap<>() : CallScreenPrefs
            .getMap("user_call_screen");
        // The set holds each distinct screen id bound to at least one number. It is empty when no
        // map is stored.
        return new HashSet(callScreens.values());
    }

    public static String getDefaultCallScreenId() {
        return CallScreenPrefs.getString("call_screen", "");
    }

    public static boolean isDefaultScreen(CallScreen callScreen) {
        String defaultScreen = CallScreenPrefs.getString("call_screen", "");
        // callScreen must be non-null; matching is on its file id, not its URL.
        return callScreen.getIdForFile().equals(defaultScreen);
    }

    public static boolean isUserScreen(Context context, CallScreen callScreen) {
        CallScreenPrefs.instance.init(context);
        if (CallScreenPrefs.getMap("user_call_screen") == null) {
            return false;
        }

        return CallScreenPrefs.getMap("user_call_screen")
            .values()
            .contains(callScreen.getIdForFile());
    }

    public static void removeUserScreen(CallScreen callScreen) {
        String idForFile = callScreen.getIdForFile();
        // Clears the per-screen key that setCallButtons writes; 0 means none are stored.
        CallScreenPrefs.putInt("call_buttons" + idForFile, 0);
        String defaultScreen = getDefaultCallScreenId();
        // The default is cleared only when the removed screen is the current default.
        if (idForFile.equals(defaultScreen)) {
            CallScreenPrefs.putString("call_screen", "");
        }
        HashMap<String, String> callScreens = CallScreenPrefs
            .getMap("user_call_screen");

        Set<Map.Entry<String, String>> bindings = callScreens.entrySet();
        Iterator<Map.Entry<String, String>> iterator = bindings.iterator();
        // Removing through the iterator deletes every number bound to this id during the loop.
        // Removing from the map directly here would throw ConcurrentModificationException.
        while(iterator.hasNext()) {
            Map.Entry<String, String> bind = iterator.next();
            if (idForFile.equals(bind.getValue())) {
                iterator.remove();
            }
        }

        CallScreenPrefs.putMap("user_call_screen", callScreens);
    }

    public static void setUserScreen(String callNumber, CallScreen callScreen) {
        String idForFile = callScreen.getIdForFile();
        // A null or empty number sets the default screen. Any other number is bound in the map,
        // replacing that number's previous binding.
        if (TextUtils.isEmpty(callNumber)) {
            CallScreenPrefs.putString("call_screen", idForFile);
        } else {
            HashMap<String, String> callScreens = CallScreenPrefs
                .getMap("user_call_screen");
            callScreens.put(callNumber, idForFile);

            CallScreenPrefs.putMap("user_call_screen", callScreens);
        }
    }

    public static void setCallButtons(CallScreen callScreen, int callButtons) {
        CallScreenPrefs.putInt("call_buttons" + callScreen.getIdForFile(), callButtons);
    }
}
