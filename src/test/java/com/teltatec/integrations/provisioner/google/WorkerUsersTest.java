/*
 * Creates three users through the plug-in, lists them with GoogleWorker two per page, and then
 * deletes one through the worker. The page fields each response returns are sent with the next
 * request until a response returns an empty set. The plug-in then confirms the deletion, so the
 * worker and the plug-in must see the same users on the server that the fixture started.
 */
package com.teltatec.integrations.provisioner.google;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.teltatec.io.cpl.google.request.DeleteUsersRequest;
import com.teltatec.io.cpl.google.request.GetAllUsersRequest;
import com.teltatec.io.cpl.google.request.PageFields;
import com.teltatec.io.cpl.google.request.PullState;
import com.teltatec.io.cpl.google.resource.ResourceUniqueId;
import com.teltatec.io.cpl.google.resource.User;
import com.teltatec.io.cpl.google.response.DeleteUsersResponse;
import com.teltatec.io.cpl.google.response.GetAllUsersResponse;
import com.teltatec.provisioner.saas.google.GoogleFixture;
import com.teltatec.provisioner.saas.google.ProvisionerSDKPlugin;
import com.teltatec.provisioner.saas.google.UserJobsTest;

/**
 * Jobs 11 and 12 for users: listing them page by page and deleting one through the CPL worker.
 */
class WorkerUsersTest
{
    private GoogleFixture fixture;
    private final GoogleWorker worker = new GoogleWorker();

    @BeforeEach
    void startGoogle() throws Exception {
        fixture = new GoogleFixture();
    }

    @AfterEach
    void stopGoogle() {
        fixture.stop();
    }

    @Test
    void listsAllUsersPageByPageAndDeletesOne() throws Exception {
        ProvisionerSDKPlugin plugin = fixture.plugin();
        List<String> created = new ArrayList<>();
        for (String name : new String[] {"ann", "bob", "cat"}) {
            // Ids are kept in creation order: ann, bob, cat.
            created.add(plugin.createUser(UserJobsTest.user(null, name + "@example.com", name)));
        }

        PageFields pageFields = new PageFields();
        // Three users at two per page: the first page returns ann and bob together with a token,
        // and the second returns cat with empty page fields, so pages ends at 2.
        pageFields.put(PageFieldsKey.MAX_RESOURCES.getKey(), "2");
        List<String> listed = new ArrayList<>();
        int pages = 0;
        do {
            GetAllUsersResponse response = (GetAllUsersResponse) worker.doWork(
                    new GetAllUsersRequest(fixture.connectionFields(), pageFields, new PullState()));
            assertFalse(response.hasServiceExceptions());
            for (User user : response.getUsers()) {
                listed.add(user.getResourceUniqueId().getId());
            }
            pageFields = response.getPageFields();
            // Counts requests, so a listing that needed an extra call returning an empty last page
            // would fail the check below.
            pages++;
        } while (!pageFields.isEmpty());
        assertEquals(2, pages);
        assertEquals(created, listed);

        DeleteUsersResponse deleted = (DeleteUsersResponse) worker.doWork(
                new DeleteUsersRequest(fixture.connectionFields(), new User(new ResourceUniqueId(created.get(1)))));
        // An attempt with no resource exceptions is the sign that the delete succeeded.
        assertTrue(deleted.getUserAttempts().get(0).getResourceExceptions().isEmpty());
        // Both bob's id and his email must now find nothing.
        assertNull(plugin.getUser(created.get(1), "bob@example.com"));
    }
}
