/*
 * Assembles the full AttributeMetadata by asking five injected builders for the capabilities, the
 * enhancements, and the user, group and membership attributes. The parts arrive through the
 * constructor, so each one can be swapped independently. Each build call creates a new
 * AttributeMetadata and calls every part builder exactly once.
 */
package com.teltatec.integrations.provisioner.metadata.google;

import com.teltatec.integrations.provisioner.metadata.attribute.google.AttributeBuilder;
import com.teltatec.integrations.provisioner.metadata.capability.google.CapabilityBuilder;
import com.teltatec.integrations.provisioner.metadata.enhancement.google.EnhancementBuilder;
import com.teltatec.io.cpl.google.metadata.AttributeMetadata;

public class GoogleAttributeMetadataBuilder implements AttributeMetadataBuilder {
	
	private CapabilityBuilder capabilityBuilder;
	private EnhancementBuilder enhancementBuilder;
	/**
	 * Three fields share the AttributeBuilder type, so the order of the constructor arguments
	 * alone decides which builder fills users, groups and memberships.
	 */
	private AttributeBuilder userAttributesBuilder;
	private AttributeBuilder groupAttributesBuilder;
	private AttributeBuilder membershipAttributesBuilder;
	
	/**
	 * Stores the five builders without checking them. A null argument only shows up as a
	 * NullPointerException when build runs, not here.
	 */
	public GoogleAttributeMetadataBuilder(CapabilityBuilder capabilityBuilder, EnhancementBuilder enhancementBuilder, 
			AttributeBuilder userAttributesBuilder, AttributeBuilder groupAttributesBuilder, AttributeBuilder membershipAttributesBuilder) {
		this.capabilityBuilder = capabilityBuilder;
		this.enhancementBuilder = enhancementBuilder;
		this.userAttributesBuilder = userAttributesBuilder;
		this.groupAttributesBuilder = groupAttributesBuilder;
		this.membershipAttributesBuilder = membershipAttributesBuilder;
	}

	public AttributeMetadata build() {
		AttributeMetadata metadata = new AttributeMetadata();
		
		metadata.setCapabilities(capabilityBuilder.build());
		metadata.setEnhancements(enhancementBuilder.build());
		metadata.setUserAttributes(userAttributesBuilder.build());
		metadata.setGroupAttributes(groupAttributesBuilder.build());
		metadata.setMembershipAttributes(membershipAttributesBuilder.build());
		
		return metadata;
    }
}
