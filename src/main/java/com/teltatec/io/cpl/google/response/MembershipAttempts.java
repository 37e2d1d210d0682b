package com.teltatec.io.cpl.google.response;

import com.teltatec.io.cpl.google.resource.Membership;
import com.teltatec.io.cpl.google.resource.Memberships;

import java.util.ArrayList;

/**
 * A collection of {@link MembershipAttempt} objects.
 * 
 * @see MembershipAttempt
 */
public final class MembershipAttempts extends ArrayList<MembershipAttempt>
{
	private static final long serialVersionUID = -5596995492621532121L;

	/**
	 * This method will add all successful Membership objects.
	 *
	 * @param memberships the successful membership objects.
	 */
	public void addSuccessfulMemberships(Memberships memberships)
	{
		// A null or empty argument is a no-op rather than an error.
		if (memberships == null || memberships.isEmpty())
		{
			return;
		}
		else
		{
			for (Membership membership : memberships)
			{
				// One attempt per membership, each with its own empty exception collection.
				// getSuccessfulMemberships will return every membership added here.
				MembershipAttempt membershipAttempt = new MembershipAttempt();
				membershipAttempt.setMembership(membership);

				this.add(membershipAttempt);
			}
		}
	}

	/**
	 * This method will retrieve a collection of Membership objects that represent a successful batch attempt.
	 *
	 * @return a collection of Membership objects that represent a successful batch attempt.
	 */
	public Memberships getSuccessfulMemberships()
	{
		Memberships memberships = new Memberships();
		for (MembershipAttempt membershipAttempt : this)
		{
			// Only a non-null membership marks success here. The attempt's exceptions are not
			// checked, so an attempt with both a membership and exceptions is included.
			if (membershipAttempt.getMembership() != null)
			{
				memberships.add(membershipAttempt.getMembership());
			}
		}

		return memberships;
	}
}
