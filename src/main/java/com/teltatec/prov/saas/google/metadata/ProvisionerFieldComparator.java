/*
 * Sorts attribute field infos by label without regard to case.
 */
package com.teltatec.prov.saas.google.metadata;

import com.teltatec.provisioner.mapping.FieldInfo;

import java.util.Comparator;

/**
 * Orders the attribute fields by their label.
 */
public class ProvisionerFieldComparator implements Comparator<FieldInfo> {

   @Override
   public int compare(final FieldInfo first, final FieldInfo second) {
      // "Email" and "email" give 0; a null label throws NullPointerException.
      return first.getLabel().compareToIgnoreCase(second.getLabel());
   }

}
