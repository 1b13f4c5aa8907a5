// Stand-in for the component runtime that hosts this code (it is not to be had here): an intent handler, run
// around a business call; it calls proceed() on the join point to go on.
package org.ow2.frascati.tinfi.control.intent;

public interface IntentHandler {

    Object invoke(IntentJoinPointImpl<?> ijp) throws Throwable;
}
