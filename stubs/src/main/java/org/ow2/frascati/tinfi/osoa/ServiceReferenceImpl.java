// Stand-in for the component runtime that hosts this code (it is not to be had here): a service reference that
// holds the service passed to it.
package org.ow2.frascati.tinfi.osoa;

import org.osoa.sca.Conversation;
import org.osoa.sca.ServiceReference;

/**
 * Returns the service and business interface given at construction; it is never conversational and
 * has no conversation, and its IDs and callback are plain stored fields.
 */
public class ServiceReferenceImpl<B> implements ServiceReference<B> {

    private final Class<B> businessInterface;
    private final B service;
    private Object conversationID;
    private Object callbackID;
    private Object callback;

    public ServiceReferenceImpl(Class<B> businessInterface, B service) {
        this.businessInterface = businessInterface;
        this.service = service;
    }

    public B getService() {
        return service;
    }

    public Class<B> getBusinessInterface() {
        return businessInterface;
    }

    public boolean isConversational() {
        return false;
    }

    public Conversation getConversation() {
        return null;
    }

    public Object getConversationID() {
        return conversationID;
    }

    public void setConversationID(Object conversationID) {
        this.conversationID = conversationID;
    }

    public Object getCallbackID() {
        return callbackID;
    }

    public void setCallbackID(Object callbackID) {
        this.callbackID = callbackID;
    }

    public Object getCallback() {
        return callback;
    }

    public void setCallback(Object callback) {
        this.callback = callback;
    }
}
