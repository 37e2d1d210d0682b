/*
 * Builds the Google user and group API with its resource service, its helpers and its result
 * builder, ready for the worker to call.
 */
package com.teltatec.integrations.provisioner.google;

import com.teltatec.saas.definition.google.SaasUserGroupApi;
import com.teltatec.saas.wrapper.google.GoogleUserGroupApi;
import com.teltatec.saas.wrapper.google.google_service.GoogleResourceService;
import com.teltatec.saas.wrapper.google.google_service.GoogleUtil;
import com.teltatec.saas.wrapper.google.google_service.GoogleValidator;
import com.teltatec.saas.wrapper.google.resource_builder.GoogleResourceBuilder;

/**
 * Makes the Google implementation of the user and group API that the worker calls.
 */
public class GoogleWorkerFactory {

    /**
     * Each call builds a new object graph, so two APIs made here share no client, validator or
     * builder.
     */
    public SaasUserGroupApi make() {
        return new GoogleUserGroupApi(
                new GoogleResourceService(new GoogleUtil(), new GoogleValidator()),
                new GoogleResourceBuilder());
    }
}
