/*
 * Contract for supplying a MetadataService through its single make method.
 */
package com.teltatec.prov.saas.google.metadata;

public interface MetadataServiceFactory {

   public MetadataService make();

}
