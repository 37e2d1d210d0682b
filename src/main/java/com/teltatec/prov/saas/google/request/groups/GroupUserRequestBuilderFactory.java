/*
 * Chooses a RequestBuilder for a capability type: the four group capabilities get group builders,
 * each built with the group attributes from the inherited metadata service and the resolved group
 * name attribute, and every other type goes to the parent factory's make. Constructors differ only
 * in whether they pass activation settings to the parent and whether they set the group name
 * attribute.
 */
package com.teltatec.prov.saas.google.request.groups;

import com.teltatec.io.cpl.google.metadata.CapabilityType;
import com.teltatec.prov.saas.google.metadata.MetadataServiceFactory;
import com.teltatec.prov.saas.google.request.DefaultUserRequestBuilderFactory;
import com.teltatec.prov.saas.google.request.RequestBuilder;

/**
 * This class implements logic to decide the type of
 * request builder to use based on the capability type received.
 *
 * - Supported capability types:
 *   * GET_GROUPS
 *   * CREATE_GROUPS
 *   * UPDATE_GROUPS
 *   * DELETE_GROUPS
 *   * any other type is handled by DefaultUserRequestBuilderFactory
 *
 * @see {@link com.teltatec.io.cpl.google.metadata.CapabilityType}  For the list of possible capability types
 *
 */
public class GroupUserRequestBuilderFactory extends DefaultUserRequestBuilderFactory  implements GroupRequestBuilderFactory {

    /**
     * Left null by the two constructors that take no group name, so getGroupNameAttributeName then
     * yields "name".
     */
    protected String groupNameAttributeName;

    public GroupUserRequestBuilderFactory(MetadataServiceFactory metadataServiceFactory) {
        super(metadataServiceFactory);
    }

    public GroupUserRequestBuilderFactory(MetadataServiceFactory metadataServiceFactory, String groupNameAttributeName) {
        super(metadataServiceFactory);
        this.groupNameAttributeName = groupNameAttributeName;
    }

    public GroupUserRequestBuilderFactory(MetadataServiceFactory metadataServiceFactory, String activationAttributeName, Boolean activeState) {
        super(metadataServiceFactory, activationAttributeName, activeState);
    }

    public GroupUserRequestBuilderFactory(MetadataServiceFactory metadataServiceFactory, String activationAttributeName, Boolean activeState, String groupNameAttributeName) {
        super(metadataServiceFactory, activationAttributeName, activeState);
        this.groupNameAttributeName = groupNameAttributeName;
    }

    @Override
    public RequestBuilder make(CapabilityType capabilityType) {
        RequestBuilder requestBuilder = null;

        // Switching on a null capabilityType throws NullPointerException before any builder is
        // created.
        switch (capabilityType) {
            case GET_GROUPS:
                requestBuilder = new GetGroupRequestBuilder(this.metadataService.getGroupAttributes(), getGroupNameAttributeName());
                break;
            case CREATE_GROUPS:
                requestBuilder = new CreateGroupRequestBuilder(this.metadataService.getGroupAttributes(), getGroupNameAttributeName());
                break;
            case UPDATE_GROUPS:
                requestBuilder = new UpdateGroupRequestBuilder(this.metadataService.getGroupAttributes(), getGroupNameAttributeName());
                break;
            case DELETE_GROUPS:
                // Delete needs only the group's GUID, so neither attributes nor the name setting
                // are passed.
                requestBuilder = new DeleteGroupRequestBuilder();
                break;
            default:
                // Any non-group type, such as the user capabilities, is resolved by the parent
                // factory's make, and its result is returned as is.
                requestBuilder = super.make(capabilityType);
                break;
        }

        return requestBuilder;
    }

    public String getGroupNameAttributeName() {
        // Only null falls back to "name" here; an empty string is passed on, and
        // GroupRequestBuilder then replaces it with "name" itself, so both give the same key.
        if (groupNameAttributeName == null) {
            return "name";
        }
        return this.groupNameAttributeName;
    }
}
