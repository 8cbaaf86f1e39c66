/*
 * Navigates by action id only when the current destination defines that action and its target
 * exists in the enclosing graph. Otherwise it does nothing instead of letting NavController throw.
 */
package com.zalvitra.util;

import android.os.Bundle;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

public abstract class NavigationUtil {

    public static void navigateSafely(NavController navController, int actionId, Bundle bundle) {
        if (navController == null) {
            return;
        }
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null) {
            NavAction navAction = currentDestination.getAction(actionId);
            int destinationId = 0;
            if (navAction != null) {
                destinationId = navAction.getDestinationId();
            }
            // When the current destination is itself a graph it is searched directly; otherwise
            // its parent graph is searched.
            NavGraph graph = currentDestination instanceof NavGraph ?
                (NavGraph) currentDestination :
                currentDestination.getParent();
            // A destination id of 0 means the action is missing on the current destination, for
            // example after a double tap has already left this screen.
            if (destinationId != 0 && graph.findNode(destinationId) != null) {
                navController.navigate(actionId, bundle);
            }
        }
    }
}
