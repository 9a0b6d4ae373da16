/*
 * Extends d0_2 with one method returning a TaskScreenRecomposeLambda.
 */
package app.compat;

import androidx.lifecycle.d0_2;

public interface ComponentOwner extends d0_2 {
    TaskScreenRecomposeLambda getDispatcher();
}
