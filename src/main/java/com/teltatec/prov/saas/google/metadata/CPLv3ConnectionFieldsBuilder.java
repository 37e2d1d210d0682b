/*
 * Turns a profile's connection attributes into admin-console field descriptors, one per attribute,
 * and returns them sorted by FieldDescriptorComparator. Each attribute becomes a select list, a
 * checkbox or a text field, depending on its possible values and its boolean flag.
 */
package com.teltatec.prov.saas.google.metadata;

import com.teltatec.io.cpl.google.metadata.ConnectionAttribute;
import com.teltatec.io.cpl.google.metadata.ConnectionAttributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.sourceid.saml20.adapter.gui.CheckBoxFieldDescriptor;
import org.sourceid.saml20.adapter.gui.FieldDescriptor;
import org.sourceid.saml20.adapter.gui.SelectFieldDescriptor;
import org.sourceid.saml20.adapter.gui.TextFieldDescriptor;
import org.sourceid.saml20.adapter.gui.validation.impl.RequiredFieldValidator;

public class CPLv3ConnectionFieldsBuilder implements ConnectionFieldsBuilder {

   private final Comparator<FieldDescriptor> comparator;

   public CPLv3ConnectionFieldsBuilder() {
      this.comparator = new FieldDescriptorComparator();
   }

   @Override
   public List<FieldDescriptor> build(final ConnectionAttributes connectionAttributes) {
      final List<FieldDescriptor> descriptors = new ArrayList<>();

      for (ConnectionAttribute attribute : connectionAttributes) {
         FieldDescriptor descriptor = null;

               final String desc = attribute.getDescription();
               final String key = attribute.getKey();
               // Null Boolean flags count as false, so unboxing never meets null. A sensitive
               // attribute yields a text field created with encryption on.
               boolean doEncrypt = false;
         if (attribute.isSensitive() != null) {
            doEncrypt = attribute.isSensitive();
         }

         final String[] values = attribute.getPossibleValues();

         // A select list needs at least two choices, so possible values {"only"} fall through to
         // the checkbox or text branch. Possible values take precedence over the boolean flag.
         if (values != null && values.length > 1) {
            descriptor = new SelectFieldDescriptor(key, desc, values);
         } else if (attribute.isTypeBoolean() != null && attribute.isTypeBoolean()) {
            descriptor = new CheckBoxFieldDescriptor(key, desc);
            // Checkboxes default to the string "true".
            descriptor.setDefaultValue(Boolean.TRUE.toString());
         } else {
            descriptor = new TextFieldDescriptor(key, desc, doEncrypt);
         }

         if (attribute.isRequired() != null && attribute.isRequired()) {
            descriptor.addValidator(new RequiredFieldValidator());
         }

         if (descriptor != null) {
            descriptors.add(descriptor);
         }
      }

      Collections.sort(descriptors, this.comparator);

      return descriptors;
   }

}
