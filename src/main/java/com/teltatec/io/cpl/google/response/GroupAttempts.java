package com.teltatec.io.cpl.google.response;

import com.teltatec.io.cpl.google.resource.Group;
import com.teltatec.io.cpl.google.resource.Groups;

import java.util.ArrayList;

/**
 * A collection of {@link GroupAttempt} objects.
 * 
 * @see GroupAttempt
 */
public final class GroupAttempts extends ArrayList<GroupAttempt>
{
	private static final long serialVersionUID = 7790620949219644748L;

	/**
	 * This method will add all successful Group objects.
	 *
	 * @param groups the successful Group objects.
	 */
	public void addSuccessfulGroups(Groups groups)
	{
		// Null or empty input does nothing and is not treated as an error.
		if (groups == null || groups.isEmpty())
		{
			return;
		}
		else
		{
			for (Group group : groups)
			{
				// Each group gets its own attempt. Its exception collection starts empty and the
				// group is set, so getSuccessfulGroups returns it.
				GroupAttempt groupAttempt = new GroupAttempt();
				groupAttempt.setGroup(group);

				this.add(groupAttempt);
			}
		}
	}

	/**
	 * This method will retrieve a collection of Group objects that represent a successful batch attempt.
	 *
	 * @return a collection of Group objects that represent a successful batch attempt.
	 */
	public Groups getSuccessfulGroups()
	{
		Groups groups = new Groups();
		for (GroupAttempt groupAttempt : this)
		{
			// Success is decided only by a group being set. An attempt holding both a group and
			// exceptions is still returned.
			if (groupAttempt.getGroup() != null)
			{
				groups.add(groupAttempt.getGroup());
			}
		}

		return groups;
	}
}
