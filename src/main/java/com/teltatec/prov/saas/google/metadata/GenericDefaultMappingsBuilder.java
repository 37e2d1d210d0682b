/*
 * Produces a provisioner's default attribute mappings as a Properties object. The constructor
 * fills a table from reference-attribute keys to Active Directory attribute names. build then
 * walks the given attributes and maps each one to itself under a "saas." key. When an attribute's
 * first reference attribute appears in the table, build also maps it to the matching Active
 * Directory name under a "directory.activedirectory." key. The table is filled once per instance
 * and only read afterwards.
 */
package com.teltatec.prov.saas.google.metadata;

import com.teltatec.io.cpl.google.metadata.Attributes;
import com.teltatec.io.cpl.google.metadata.BaseAttribute;
import com.teltatec.io.cpl.google.metadata.ReferenceAttribute;

import java.util.HashMap;
import java.util.Properties;

import org.apache.log4j.Logger;

public class GenericDefaultMappingsBuilder implements DefaultMappingsBuilder {

   private static final String SAAS_PREFIX = "saas.";
   /**
    * The two prefixes and the Active Directory names form the property keys and values returned by
    * build, so renaming any of them changes every mapping produced.
    */
   private static final String AD_PREFIX = "directory.activedirectory.";

   private static final String AD_USERNAME = "sAMAccountName";
   private static final String AD_MAIL = "mail";
   private static final String AD_GIVEN_NAME = "givenName";
   private static final String AD_FAMILY_NAME = "sn";
   private static final String AD_MIDDLE_NAME = "middleName";
   private static final String AD_NAME_PREFIX = "personaltitle";
   private static final String AD_NAME_SUFFIX = "generationQualifier";
   private static final String AD_DISPLAY_NAME = "displayName";
   private static final String AD_TITLE = "title";
   private static final String AD_PHONE = "telephoneNumber";
   private static final String AD_EXTERNAL_ID = "objectGUID";
   private static final String AD_CITY = "l";
   private static final String AD_COUNTRY = "co";
   private static final String AD_DEPARTMENT = "department";
   private static final String AD_FAX = "facsimileTelephoneNumber";
   private static final String AD_MANAGER = "manager";
   private static final String AD_MOBILE = "mobile";
   private static final String AD_POSTAL_CODE = "postalCode";
   private static final String AD_PREFERRED_LANGUAGE = "preferredLanguage";
   private static final String AD_STATE = "st";
   private static final String AD_STREET_ADDRESS = "streetAddress";
   private static final String USAGE_LOCATION = "c"; // Country code

   private final Logger logger;
   /**
    * Keys are reference attribute keys and values are Active Directory attribute names. The table
    * is filled only in the constructor.
    */
   private final HashMap<String, String> activeDirectoryMappings;

   public GenericDefaultMappingsBuilder(final Logger logger) {
      this.logger = logger;
      this.activeDirectoryMappings = new HashMap<>();

      final HashMap<String, String> m = this.activeDirectoryMappings;

      m.put(ReferenceAttribute.USERNAME.getKey(), AD_USERNAME);
      m.put(ReferenceAttribute.WORK_EMAIL.getKey(), AD_MAIL);
      m.put(ReferenceAttribute.GIVEN_NAME.getKey(), AD_GIVEN_NAME);
      m.put(ReferenceAttribute.FAMILY_NAME.getKey(), AD_FAMILY_NAME);
      m.put(ReferenceAttribute.MIDDLE_NAME.getKey(), AD_MIDDLE_NAME);
      m.put(ReferenceAttribute.NAME_PREFIX.getKey(), AD_NAME_PREFIX);
      m.put(ReferenceAttribute.NAME_SUFFIX.getKey(), AD_NAME_SUFFIX);
      m.put(ReferenceAttribute.DISPLAY_NAME.getKey(), AD_DISPLAY_NAME);
      m.put(ReferenceAttribute.TITLE.getKey(), AD_TITLE);
      m.put(ReferenceAttribute.WORK_PHONE.getKey(), AD_PHONE);
      m.put(ReferenceAttribute.EXTERNAL_ID.getKey(), AD_EXTERNAL_ID);
      m.put(ReferenceAttribute.WORK_CITY.getKey(), AD_CITY);
      m.put(ReferenceAttribute.WORK_COUNTRY.getKey(), AD_COUNTRY);
      m.put(ReferenceAttribute.DEPARTMENT.getKey(), AD_DEPARTMENT);
      m.put(ReferenceAttribute.FAX_PHONE.getKey(), AD_FAX);
      m.put(ReferenceAttribute.MANAGER_DISPLAY_NAME.getKey(), AD_MANAGER);
      m.put(ReferenceAttribute.MOBILE_PHONE.getKey(), AD_MOBILE);
      m.put(ReferenceAttribute.WORK_POSTAL_CODE.getKey(), AD_POSTAL_CODE);
      m.put(ReferenceAttribute.LANGUAGE.getKey(), AD_PREFERRED_LANGUAGE);
      m.put(ReferenceAttribute.WORK_REGION.getKey(), AD_STATE);
      m.put(ReferenceAttribute.WORK_STREET_ADDRESS.getKey(), AD_STREET_ADDRESS);
      m.put(ReferenceAttribute.LOCALE.getKey(), USAGE_LOCATION);
   }

   @Override
   public Properties build(final Attributes attributes) {
      final Properties properties = new Properties();

      for (final String key : attributes.keySet()) {
         // The active-status attribute gets no mapping of either kind.
         if (!ReferenceAttribute.ACTIVE.getKey().equals(key)) {
            // Every other attribute maps to itself; for example, key "title" gives
            // saas.title=title.
            properties.put(SAAS_PREFIX + key, key);

            final BaseAttribute attribute = attributes.get(key);
            final String[] refs = attribute.getReferenceAttribute();

            if (refs != null && refs.length > 0) {
               // Only the first reference attribute is consulted and later entries are ignored. An
               // attribute with a null or empty reference list gets only its saas. entry.
               final String reference = refs[0];

               if (this.activeDirectoryMappings.containsKey(reference)) {
                  // For example, an attribute keyed "email" whose first reference is the
                  // work-email reference key adds directory.activedirectory.email=mail.
                  properties.put(AD_PREFIX + key, this.activeDirectoryMappings.get(reference));
               }
            }
         }
      }

      // The guard skips building the log lines when debug is off. Entries print in the Properties
      // table's iteration order, which need not match insertion order.
      if (this.logger.isDebugEnabled()) {
         this.logger.debug("+ Default Mappings:");

         for (Object key : properties.keySet()) {
            this.logger.debug("    " + key + " : " + properties.get(key));
         }

         this.logger.debug("- Default Mappings");
      }

      return properties;
   }

}
