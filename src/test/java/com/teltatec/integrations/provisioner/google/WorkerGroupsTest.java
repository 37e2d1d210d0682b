/*
 * Drives GoogleWorker directly for groups, after first using the plug-in to create one user and
 * two groups that each hold that user. It pages through GetAllGroupsRequest one group per page,
 * then reads a membership with GetMembershipsRequest. The page fields each response returns are
 * sent with the next request, and the loop ends when a response comes back with empty page fields.
 * Each test method gets its own GoogleFixture from startGoogle, which stopGoogle stops again.
 */
package com.teltatec.integrations.provisioner.google;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.teltatec.io.cpl.google.request.GetAllGroupsRequest;
import com.teltatec.io.cpl.google.request.GetMembershipsRequest;
import com.teltatec.io.cpl.google.request.PageFields;
import com.teltatec.io.cpl.google.request.PullState;
import com.teltatec.io.cpl.google.resource.Group;
import com.teltatec.io.cpl.google.resource.Membership;
import com.teltatec.io.cpl.google.resource.ResourceType;
import com.teltatec.io.cpl.google.resource.ResourceUniqueId;
import com.teltatec.io.cpl.google.response.GetAllGroupsResponse;
import com.teltatec.io.cpl.google.response.GetMembershipsResponse;
import com.teltatec.provisioner.saas.google.GoogleFixture;
import com.teltatec.provisioner.saas.google.ProvisionerSDKPlugin;
import com.teltatec.provisioner.saas.google.UserJobsTest;
import com.teltatec.provisioner.sdk.SaasGroupData;
import com.teltatec.provisioner.sdk.SaasUserData;

/**
 * Jobs 11 and 12 for groups: listing them page by page and reading one membership through the CPL worker.
 */
class WorkerGroupsTest
{
    private GoogleFixture fixture;
    /**
     * Built without arguments before startGoogle runs; each request carries the fixture's
     * connection fields instead.
     */
    private final GoogleWorker worker = new GoogleWorker();

    @BeforeEach
    void startGoogle() throws Exception {
        // A fresh fixture per test keeps the groups listed below down to the ones this test
        // creates.
        fixture = new GoogleFixture();
    }

    @AfterEach
    void stopGoogle() {
        fixture.stop();
    }

    @Test
    void listsAllGroupsPageByPageAndReadsAMembership() throws Exception {
        ProvisionerSDKPlugin plugin = fixture.plugin();
        // This id is the member of both groups and, further down, the member whose membership is
        // read.
        String userId = plugin.createUser(UserJobsTest.user(null, "ann@example.com", "Ann"));
        List<String> created = new ArrayList<>();
        for (String name : new String[] {"Sales", "Support"}) {
            SaasGroupData group = new SaasGroupData(null, name);
            // Each group gets its own one-element list and iterator, because an iterator can be
            // walked only once.
            group.setMembersIterator(Arrays.asList(new SaasUserData(userId)).iterator());
            created.add(plugin.createGroup(group));
        }

        PageFields pageFields = new PageFields();
        // With two groups and a page size of "1", the listing takes at least two requests, so the
        // page token must survive from one call to the next.
        pageFields.put(PageFieldsKey.MAX_RESOURCES.getKey(), "1");
        List<String> listed = new ArrayList<>();
        do {
            GetAllGroupsResponse response = (GetAllGroupsResponse) worker.doWork(
                    new GetAllGroupsRequest(fixture.connectionFields(), pageFields, new PullState()));
            assertFalse(response.hasServiceExceptions());
            for (Group group : response.getGroups()) {
                listed.add(group.getResourceUniqueId().getId());
            }
            // The returned page fields replace the ones just sent; an empty map marks the last
            // page and ends the loop.
            pageFields = response.getPageFields();
        } while (!pageFields.isEmpty());
        // A list comparison, so the listing must return the groups in creation order, Sales then
        // Support, with no repeats.
        assertEquals(created, listed);

        // Reads the membership of the user in created.get(1), the Support group; the user id fills
        // both id slots next to the group id.
        GetMembershipsResponse response = (GetMembershipsResponse) worker.doWork(new GetMembershipsRequest(
                fixture.connectionFields(), new Membership(new ResourceUniqueId(userId),
                        new ResourceUniqueId(created.get(1)), new ResourceUniqueId(userId), ResourceType.USER)));
        // Only one membership is asked for, so the single attempt sits at index 0.
        Membership membership = response.getMembershipAttempts().get(0).getMembership();
        assertEquals(userId, membership.getMemberId().getId());
        assertEquals(created.get(1), membership.getGroupId().getId());

        // The same read with member "999" instead of the user's id, a member the test never added
        // to the group.
        response = (GetMembershipsResponse) worker.doWork(new GetMembershipsRequest(
                fixture.connectionFields(), new Membership(new ResourceUniqueId("999"),
                        new ResourceUniqueId(created.get(1)), new ResourceUniqueId("999"), ResourceType.USER)));
        // The failure shows up as a resource exception on the attempt, not as a service exception
        // on the response.
        assertTrue(response.getMembershipAttempts().get(0).hasResourceExceptions());
    }
}
