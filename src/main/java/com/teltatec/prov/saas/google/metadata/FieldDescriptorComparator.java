/*
 * Sorts connection field descriptors by name without regard to case.
 */
package com.teltatec.prov.saas.google.metadata;

import java.util.Comparator;

import org.sourceid.saml20.adapter.gui.FieldDescriptor;

/**
 * Orders the connection field descriptors by name.
 */
public class FieldDescriptorComparator implements Comparator<FieldDescriptor> {

   @Override
   public int compare(final FieldDescriptor first, final FieldDescriptor second) {
      // "clientId" and "ClientID" compare as equal; a null name throws NullPointerException.
      return first.getName().compareToIgnoreCase(second.getName());
   }

}
