// Stand-in for the component runtime that hosts this code (it is not to be had here): a component's life-cycle
// controller, which counts the calls in progress.
package bralara.generated;

public class SCALifeCycleControllerImpl {

    /** 2 when the component is started. */
    public int fcState;

    public int fcInvocationCounter;

    public synchronized void incrementFcInvocationCounter() {
        fcInvocationCounter++;
    }

    public synchronized void decrementFcInvocationCounter() {
        fcInvocationCounter--;
    }
}
