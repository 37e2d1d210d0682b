/*
 * Lists the operations the provisioner declares it supports, building a new Capabilities on each
 * call. The operations fall into four groups: connection and metadata queries, user operations,
 * group operations and membership operations.
 */
package com.teltatec.integrations.provisioner.metadata.capability.google;

import com.teltatec.io.cpl.google.metadata.Capabilities;
import com.teltatec.io.cpl.google.metadata.Capability;
import com.teltatec.io.cpl.google.metadata.CapabilityType;

public class GoogleCapabilityBuilder implements CapabilityBuilder {
	
	public Capabilities build() {
		Capabilities capabilities = new Capabilities();
		capabilities.add(new Capability(CapabilityType.CHECK_CONNECTION));
		capabilities.add(new Capability(CapabilityType.GET_INFO));
		capabilities.add(new Capability(CapabilityType.GET_CONNECTION_PROFILES));
		capabilities.add(new Capability(CapabilityType.GET_ATTRIBUTES));

		// Users can be created, fetched, updated and listed, but no DELETE_USERS capability is
		// added, whereas groups do get DELETE_GROUPS.
		capabilities.add(new Capability(CapabilityType.CREATE_USERS));
		capabilities.add(new Capability(CapabilityType.GET_USERS));
		capabilities.add(new Capability(CapabilityType.UPDATE_USERS));
		capabilities.add(new Capability(CapabilityType.GET_ALL_USERS));
		
		// Groups get the full set of operations: list all, fetch, create, update and delete.
		capabilities.add(new Capability(CapabilityType.GET_ALL_GROUPS));
		capabilities.add(new Capability(CapabilityType.GET_GROUPS));
		capabilities.add(new Capability(CapabilityType.CREATE_GROUPS));
		capabilities.add(new Capability(CapabilityType.UPDATE_GROUPS));
		capabilities.add(new Capability(CapabilityType.DELETE_GROUPS));
		
		// Membership operations cover reading, adding, removing and listing a group's members; no
		// update capability is declared for memberships.
		capabilities.add(new Capability(CapabilityType.GET_MEMBERSHIPS));
		capabilities.add(new Capability(CapabilityType.CREATE_MEMBERSHIPS));
		capabilities.add(new Capability(CapabilityType.DELETE_MEMBERSHIPS));
		capabilities.add(new Capability(CapabilityType.GET_MEMBERS_OF_GROUP));

		return capabilities;
    }
}
