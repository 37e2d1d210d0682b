/*
 * Google-specific worker that adds nothing to CPLv3GroupsPluginWorker; its constructor passes the
 * worker, request builder factory and group-name attribute name straight to the superclass.
 */
package com.teltatec.provisioner.saas.google;

import com.teltatec.io.cpl.google.IWorker;
import com.teltatec.prov.saas.google.CPLv3GroupsPluginWorker;
import com.teltatec.prov.saas.google.request.groups.GroupRequestBuilderFactory;

public class GooglePluginWorker extends CPLv3GroupsPluginWorker {

    public GooglePluginWorker(IWorker worker,
            GroupRequestBuilderFactory requestBuilderFactory,
            String groupNameAttributeName) {
        super(worker, requestBuilderFactory, groupNameAttributeName);
    }
}
