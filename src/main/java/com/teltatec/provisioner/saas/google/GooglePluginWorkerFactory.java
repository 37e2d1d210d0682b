/*
 * Declares no methods and serves only as a named type.
 */
package com.teltatec.provisioner.saas.google;

public interface GooglePluginWorkerFactory {
}
