/*
 * Holds a Google group's id, name and email and converts between the CPL and Google forms. It can
 * be filled from CPL resource attributes or from a Directory API group. It then gives either a CPL
 * group with the name and email as attributes and the id as unique id, or a Google group for
 * sending.
 */
package com.teltatec.saas.wrapper.google;

import com.google.api.services.admin.directory.model.Group;
import com.teltatec.integrations.provisioner.google.ResourceFieldKey;
import com.teltatec.io.cpl.google.resource.ResourceAttributes;
import com.teltatec.io.cpl.google.resource.ResourceUniqueId;
import com.teltatec.saas.definition.google.SaasGroup;

public class GroupProfile implements SaasGroup {

    private String id;
    private String name;
    private String email;

    /**
     * Reads only the name and email; the id stays null, so a CPL group built from this profile has
     * a null unique id.
     */
    public GroupProfile(ResourceAttributes attrs) {
        this.name = attrs.getValueOf(ResourceFieldKey.GROUP_NAME.getLabel());
        this.email = attrs.getValueOf(ResourceFieldKey.GROUP_EMAIL.getLabel());
    }

    /**
     * Copies id, name and email from the group Google returned.
     */
    public GroupProfile(Group googleGroup) {
        this.id = googleGroup.getId();
        this.name = googleGroup.getName();
        this.email = googleGroup.getEmail();
    }

    @Override
    public com.teltatec.io.cpl.google.resource.Group getCplGroup() {
        ResourceAttributes attributes = new ResourceAttributes();
        attributes.add(ResourceFieldKey.GROUP_NAME.getLabel(), name);
        attributes.add(ResourceFieldKey.GROUP_EMAIL.getLabel(), email);

        // The id becomes the group's unique id; it is null when the profile was built from
        // attributes.
        return new com.teltatec.io.cpl.google.resource.Group(attributes, new ResourceUniqueId(id));
    }

    public Group getGoogleGroup() {
        // Only the name and email are set; the id is never sent.
        return new Group().setName(name).setEmail(email);
    }
}
