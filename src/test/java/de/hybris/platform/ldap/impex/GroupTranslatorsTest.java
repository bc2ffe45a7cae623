/*
 * Starts the platform on a cleared tenant before each test and imports two user groups with DNs.
 * It then imports employees whose groups column uses one of two translators, with the groupid
 * modifier set to dn, uid or nothing. The resulting memberships are checked from the user side
 * and, in places, from the group side.
 */
package de.hybris.platform.ldap.impex;

import de.hybris.platform.core.Registry;
import de.hybris.platform.impex.jalo.ImpExException;
import de.hybris.platform.impex.jalo.Importer;
import de.hybris.platform.jalo.user.User;
import de.hybris.platform.jalo.user.UserGroup;
import de.hybris.platform.jalo.user.UserManager;
import de.hybris.platform.util.CSVReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class GroupTranslatorsTest
{
	/**
	 * Groups b and c with DNs "ou=b,dc=x" and "ou=c,dc=x"; the later rows refer to them by uid or
	 * by DN.
	 */
	private static final String GROUPS = "INSERT_UPDATE UserGroup;uid[unique=true];DN\n;b;ou=b,dc=x\n;c;ou=c,dc=x\n";

	@Before
	public void startPlatform()
	{
		Registry.startup();
		// The tenant is cleared so users and groups from earlier tests do not remain.
		Registry.getCurrentTenant().clear();
	}

	private static void importScript(final String script) throws IOException, ImpExException
	{
		new Importer(new CSVReader(new ByteArrayInputStream(script.getBytes("UTF-8")), "UTF-8")).importAll();
	}

	private static UserGroup group(final String uid)
	{
		return UserManager.getInstance().getUserGroupByGroupID(uid);
	}

	@Test
	public void testExtractUserGroupTranslatorJoinsParentGroup() throws Exception
	{
		// The value is the employee's own DN, with its commas escaped. The group is looked up from
		// the part after the first RDN.
		final String header = "INSERT_UPDATE Employee;uid[unique=true];groups[translator=de.hybris.platform.ldap.impex.ExtractUserGroupTranslator]";
		// a column without groupid matches by dn, whatever an earlier column of the import set
		importScript(GROUPS + header + "[groupid=uid]\n;byUid;cn=byUid\\,c\n" + header
				+ "\n;a;cn=a\\,ou=b\\,dc=x\n;orphan;cn=orphan\\,ou=missing\\,dc=x\n");

		Assert.assertEquals(Collections.singleton(group("c")), UserManager.getInstance().getUserByLogin("byUid").getGroups());
		final User member = UserManager.getInstance().getUserByLogin("a");
		Assert.assertEquals(Collections.singleton(group("b")), member.getGroups());
		// The membership is visible from the group side as well.
		Assert.assertTrue(group("b").containsMember(member));
		// An unknown parent DN gives no group and does not fail the import.
		Assert.assertTrue(UserManager.getInstance().getUserByLogin("orphan").getGroups().isEmpty());
	}

	@Test
	public void testActiveDirectoryTranslatorByDNAndByUid() throws Exception
	{
		final String header = "INSERT_UPDATE Employee;uid[unique=true];groups[translator=de.hybris.platform.ldap.impex.ActiveDirectoryGroupCollectionTranslator]";
		// Here the value is a list of group DNs, or of uids with groupid=uid; without the
		// modifier, matching is by DN, as the byDefault row shows.
		importScript(GROUPS + header + "[groupid=dn]\n;byDN;ou=b\\,dc=x,ou=c\\,dc=x\n" + header + "[groupid=uid]\n;byUid;c\n" + header
				+ "\n;byDefault;ou=b\\,dc=x\n");

		final User byDN = UserManager.getInstance().getUserByLogin("byDN");
		Assert.assertEquals(new HashSet<UserGroup>(Arrays.asList(group("b"), group("c"))), byDN.getGroups());
		Assert.assertTrue(group("b").containsMember(byDN));
		Assert.assertEquals(Collections.singleton(group("c")), UserManager.getInstance().getUserByLogin("byUid").getGroups());
		Assert.assertEquals(Collections.singleton(group("b")), UserManager.getInstance().getUserByLogin("byDefault").getGroups());
	}
}
