/*
 * Holds a membership as a pair of group id and member id and converts between the CPL and Google
 * forms. It can be filled from CPL attributes with the groupId and userId labels, or from a
 * Directory API member plus the group id the caller supplies. It gives back either a CPL
 * membership or a Google member that carries only the member id.
 */
package com.teltatec.saas.wrapper.google;

import com.google.api.services.admin.directory.model.Member;
import com.teltatec.integrations.provisioner.google.ResourceFieldKey;
import com.teltatec.io.cpl.google.resource.Membership;
import com.teltatec.io.cpl.google.resource.ResourceAttributes;
import com.teltatec.io.cpl.google.resource.ResourceType;
import com.teltatec.io.cpl.google.resource.ResourceUniqueId;
import com.teltatec.saas.definition.google.SaasMembership;

public class MembershipProfile implements SaasMembership {

    private String groupId;
    private String memberId;

    /**
     * Both ids are read from the attributes under the GROUP_ID and USER_ID labels.
     */
    public MembershipProfile(ResourceAttributes attrs) {
        this.groupId = attrs.getValueOf(ResourceFieldKey.GROUP_ID.getLabel());
        this.memberId = attrs.getValueOf(ResourceFieldKey.USER_ID.getLabel());
    }

    /**
     * The member gives only the member id; the group id comes from the caller, who knows which
     * group was queried.
     */
    public MembershipProfile(Member googleMember, String groupId) {
        this.groupId = groupId;
        this.memberId = googleMember.getId();
    }

    /**
     * The membership is known by its member's Google id, which is also its resource id.
     */
    @Override
    public Membership getCplMembership() {
        ResourceAttributes attributes = new ResourceAttributes();
        attributes.add(ResourceFieldKey.GROUP_ID.getLabel(), groupId);
        attributes.add(ResourceFieldKey.USER_ID.getLabel(), memberId);

        // The member id is passed twice with the group id between them, and the member type is
        // always USER.
        return new Membership(attributes, new ResourceUniqueId(memberId), new ResourceUniqueId(groupId),
                new ResourceUniqueId(memberId), ResourceType.USER);
    }

    public Member getGoogleMembership() {
        // The group id is not put on the member; only the member id goes to Google.
        return new Member().setId(memberId);
    }
}
