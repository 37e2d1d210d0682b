package com.teltatec.io.cpl.google.metadata;

import java.io.Serializable;

/**
 * Stores the metadata about the connected Service, and the various attributes
 * it contains.
 *
 */
public final class AttributeMetadata implements Serializable {
    private static final long serialVersionUID = -7888102071163391979L;
    /**
     * Every part starts as an empty collection, so the getters return non-null values until a
     * setter is passed null.
     */
    private Capabilities capabilities = new Capabilities();
    private Enhancements enhancements = new Enhancements();
    private Attributes userAttributes = new Attributes();
    private Attributes groupAttributes = new Attributes();
    private Attributes membershipAttributes = new Attributes();

    /**
     * @return The capabilities of the connector.
     */
    public Capabilities getCapabilities() {
        // The getters return the live collections, so callers can add entries directly, without a
        // setter.
        return capabilities;
    }

    /**
     * @return The enhancements made available by the connector.
     */
    public Enhancements getEnhancements() {
        return enhancements;
    }

    /**
     * @return The attributes of users.
     */
    public Attributes getUserAttributes() {
        return userAttributes;
    }

    /**
     * @return The attributes of groups.
     */
    public Attributes getGroupAttributes() {
        return groupAttributes;
    }

    /**
     * @return the attributes of memberships.
     */
    public Attributes getMembershipAttributes() {
        return membershipAttributes;
    }
    
    /**
     * Sets the capabilities of the connector
     * 
     * @param capabilities The capabilities to set
     */
    public void setCapabilities(Capabilities capabilities) {
        // The setters keep the argument itself and replace the current instance; later changes to
        // the argument show up here.
        this.capabilities = capabilities;
    }

    /**
     * Sets the enhancements for the connector
     * 
     * @param enhancements The enhancements to set
     */
    public void setEnhancements(Enhancements enhancements) {
        this.enhancements = enhancements;
    }

    /**
     * Sets the user attributes
     * 
     * @param userAttributes The user attributes to set
     */
    public void setUserAttributes(Attributes userAttributes) {
        this.userAttributes = userAttributes;
    }
    
    /**
     * Sets the group attributes
     * 
     * @param groupAttributes The group attributes to set
     */
    public void setGroupAttributes(Attributes groupAttributes) {
        this.groupAttributes = groupAttributes;
    }
    
    /**
     * Sets the membership attributes
     * 
     * @param membershipAttributes The membership attributes to set
     */
    public void setMembershipAttributes(Attributes membershipAttributes) {
        this.membershipAttributes = membershipAttributes;
    }
    
}
