/*
 * Wires the default metadata builder. It creates one capability builder, one enhancement builder
 * and the user, group and membership attribute builders, then passes them all to
 * GoogleAttributeMetadataBuilder. Every make call creates new part builders, so two builders
 * returned by separate calls share no part objects.
 */
package com.teltatec.integrations.provisioner.metadata.google;

import com.teltatec.integrations.provisioner.metadata.attribute.google.AttributeBuilder;
import com.teltatec.integrations.provisioner.metadata.attribute.google.GoogleGroupAttributeBuilder;
import com.teltatec.integrations.provisioner.metadata.attribute.google.GoogleMembershipAttributeBuilder;
import com.teltatec.integrations.provisioner.metadata.attribute.google.GoogleUserAttributeBuilder;
import com.teltatec.integrations.provisioner.metadata.capability.google.CapabilityBuilder;
import com.teltatec.integrations.provisioner.metadata.capability.google.GoogleCapabilityBuilder;
import com.teltatec.integrations.provisioner.metadata.enhancement.google.EnhancementBuilder;
import com.teltatec.integrations.provisioner.metadata.enhancement.google.GoogleEnhancementBuilder;

public class GoogleAttributeMetadataBuilderFactory implements AttributeMetadataBuilderFactory {
	
	public AttributeMetadataBuilder make() {
		CapabilityBuilder capabilityBuilder = new GoogleCapabilityBuilder();
		EnhancementBuilder enhancementBuilder = new GoogleEnhancementBuilder();
		AttributeBuilder userAttributesBuilder = new GoogleUserAttributeBuilder();
		AttributeBuilder groupAttributesBuilder = new GoogleGroupAttributeBuilder();
		AttributeBuilder membershipAttributesBuilder = new GoogleMembershipAttributeBuilder();
		
		// The three AttributeBuilder arguments must follow the constructor order: user, group,
		// membership. Swapping two of them still compiles but would hand one entity's attributes
		// to another entity's setter.
		return new GoogleAttributeMetadataBuilder(capabilityBuilder, enhancementBuilder,
				userAttributesBuilder, groupAttributesBuilder, membershipAttributesBuilder);
    }
}
