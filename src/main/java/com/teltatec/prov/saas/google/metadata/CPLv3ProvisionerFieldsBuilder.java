/*
 * Builds the provisioner's attribute field list from user and group attribute maps, converts each
 * attribute into a SaasPluginFieldInfo through make, and sorts the result with
 * ProvisionerFieldComparator. User attributes are processed first, skipping the active-status
 * reference attribute. Group attributes are then added unless a user attribute with the same key
 * was already taken, so a shared key yields one field, built from the user attribute.
 */
package com.teltatec.prov.saas.google.metadata;

import com.teltatec.io.cpl.google.metadata.Attributes;
import com.teltatec.io.cpl.google.metadata.BaseAttribute;
import com.teltatec.io.cpl.google.metadata.BooleanAttribute;
import com.teltatec.io.cpl.google.metadata.ReferenceAttribute;
import com.teltatec.io.cpl.google.metadata.StringAttribute;
import com.teltatec.provisioner.mapping.FieldInfo;
import com.teltatec.provisioner.mapping.FieldInfo.Option;
import com.teltatec.provisioner.sdk.SaasPluginFieldInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CPLv3ProvisionerFieldsBuilder implements ProvisionerFieldsBuilder {

   private final Comparator<FieldInfo> comparator;

   public CPLv3ProvisionerFieldsBuilder() {
      this.comparator = new ProvisionerFieldComparator();
   }

   @Override
   public List<SaasPluginFieldInfo> build(final Attributes userAttributes, final Attributes groupAttributes) {
      final List<SaasPluginFieldInfo> listToReturn = new ArrayList<>();

      // Holds only keys taken from the user attributes. The active key is skipped before it is
      // recorded, so a group attribute with that key is still added.
      final ArrayList<String> addedKeys = new ArrayList<String>();
      for (Iterator<String> iterator = userAttributes.keySet().iterator(); iterator.hasNext();) {
         final String attrKey = iterator.next();
         if (!ReferenceAttribute.ACTIVE.getKey().equals(attrKey)) {
            final BaseAttribute baseAttribute = userAttributes.get(attrKey);

            listToReturn.add(make(baseAttribute));
            addedKeys.add(attrKey);
         }
      }

      for (Iterator<String> iterator = groupAttributes.keySet().iterator(); iterator.hasNext();) {
         final String attrKey = iterator.next();
         final BaseAttribute baseAttribute = groupAttributes.get(attrKey);

         if (!addedKeys.contains(attrKey)) {
            listToReturn.add(make(baseAttribute));
         }
      }

      Collections.sort(listToReturn, this.comparator);

      return listToReturn;
   }

   /**
    * Maps one attribute's key, display name, flags, default, picklist and value count onto a
    * field. Absent Boolean flags count as false.
    */
   private SaasPluginFieldInfo make(final BaseAttribute attribute) {
      final String code = attribute.getKey();
      final String label = attribute.getDisplayName();
      boolean createRequired = false;
      boolean updateRequired = false;
      if (attribute.isRequiredOnCreate() != null) {
         createRequired = attribute.isRequiredOnCreate();
      }
      if (attribute.isRequiredOnUpdate() != null) {
         updateRequired = attribute.isRequiredOnUpdate();
      }

      // A field is required when either flag is set; for example, required on create but not on
      // update still gives true.
      final boolean required = createRequired || updateRequired;

      boolean unique = false;
      if (attribute.isUnique() != null) {
         unique = attribute.isUnique();
      }

      String defaultValue = null;
      ArrayList<Option> options = null;
      if (attribute instanceof StringAttribute) {
         final StringAttribute strAttribute = (StringAttribute)attribute;

         if (strAttribute.getDefaultValue() != null) {
            defaultValue = strAttribute.getDefaultValue();
         }

         // An empty picklist leaves options null, so no options are set. Each entry becomes an
         // option whose two constructor arguments are both the entry itself.
         if (strAttribute.getPicklistValues() != null
                  && strAttribute.getPicklistValues().length > 0) {
            options = new ArrayList<>();

            String[] values = strAttribute.getPicklistValues();
            for (String name : values) {
               Option o = new Option(name, name);
               options.add(o);
            }
         }
      } else if (attribute instanceof BooleanAttribute) {
         final BooleanAttribute boolAttribute = (BooleanAttribute)attribute;

         if (boolAttribute.getDefaultValue() != null) {
            // Boolean defaults are stored as the text "true" or "false".
            defaultValue = boolAttribute.getDefaultValue().toString();
         }
      }

      SaasPluginFieldInfo newField = new SaasPluginFieldInfo(code, label, required, unique);
      newField.setDefault(defaultValue);

      // With no maximum, the field's multi-value setting is left untouched. A maximum of 1 gives a
      // single-valued field and a maximum of 5 gives a multi-valued one.
      if (attribute.getMaxNumberOfValues() != null) {
         newField.setMultiValue(attribute.getMaxNumberOfValues().intValue() > 1);
      }

      if (options != null) {
         newField.setOptions(options);
      }

      return newField;
   }
}
