/*
 * Imports a principal's group memberships from values that hold a member's own DN. Each element
 * loses its first RDN and all backslashes, and the remainder is looked up in PrincipalGroup by the
 * attribute named in groupid, which defaults to "dn". The outer collection translator hands each
 * element to the nested UserGroupTranslator. In init it overwrites that translator's groupid from
 * the column's groupid modifier, so init has to run before importing. The lookup only returns the
 * group it finds and does not change it. Export is not supported.
 */
package de.hybris.platform.ldap.impex;

import de.hybris.platform.impex.jalo.header.StandardColumnDescriptor;
import de.hybris.platform.impex.jalo.translators.CollectionValueTranslator;
import de.hybris.platform.impex.jalo.translators.SingleValueTranslator;
import de.hybris.platform.jalo.Item;
import de.hybris.platform.jalo.JaloInvalidParameterException;
import de.hybris.platform.jalo.JaloSession;
import de.hybris.platform.jalo.SearchResult;
import de.hybris.platform.jalo.SessionContext;
import de.hybris.platform.jalo.flexiblesearch.FlexibleSearch;
import de.hybris.platform.jalo.security.Principal;
import de.hybris.platform.jalo.security.PrincipalGroup;
import de.hybris.platform.jalo.type.CollectionType;
import de.hybris.platform.jalo.type.TypeManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

public class ExtractUserGroupTranslator extends CollectionValueTranslator
{
	private final static Logger log = Logger.getLogger(ExtractUserGroupTranslator.class.getName());

	private final UserGroupTranslator groupTranslator;

	public interface Modifiers
	{
		String GROUPID = "groupid";
	}


	public ExtractUserGroupTranslator()
	{
		this(new UserGroupTranslator());
	}

	/**
	 * The instance passed to the base is the one kept here, so the groupid change made in init
	 * reaches per-element conversion.
	 */
	private ExtractUserGroupTranslator(final UserGroupTranslator groupTranslator)
	{
		super((CollectionType) TypeManager.getInstance().getComposedType(Principal.class).getAttributeDescriptor("groups")
				.getAttributeType(), groupTranslator);
		this.groupTranslator = groupTranslator;
	}

	@Override
	public void init(final StandardColumnDescriptor columnDescriptor)
	{
		super.init(columnDescriptor);

		final String customIdentifier = columnDescriptor.getDescriptorData().getModifier(Modifiers.GROUPID);

		// A missing or empty modifier keeps "dn".
		if (customIdentifier != null && customIdentifier.length() > 0)
		{
			groupTranslator.groupid = customIdentifier;
		}
	}

	@Override
	public Object importValue(final String valueExpr, final Item forItem) throws JaloInvalidParameterException
	{

		if (log.isDebugEnabled())
		{
			log.debug(new StringBuilder("importValue( ").append(valueExpr).append(", ").append(forItem).append(" )").toString());
		}

		// A null item fails the whole value; otherwise the status is cleared once the base import
		// returns.
		if (forItem == null)
		{
			setError();
			return null;
		}

		final Object result = super.importValue(valueExpr, forItem);
		clearStatus();
		return result;
	}

	/*
	 * Resolves the group from the DN left after dropping the first RDN of the given value.
	 */
	public static class UserGroupTranslator extends SingleValueTranslator
	{
		protected String groupid = "dn";

		@Override
		protected Object convertToJalo(final String expr, final Item forItem)
		{
			if (log.isDebugEnabled())
			{
				log.debug(new StringBuilder("convertToJalo( ").append(expr).append(", ").append(forItem).append(" )").toString());
			}

			// A null element is skipped without setting an error.
			if (expr == null)
			{
				return null;
			}

			//cleaning name
			String groupDN = expr.substring(expr.indexOf(',') + 1);

			if (log.isDebugEnabled())
			{
				log.debug(new StringBuilder("groupDN: ").append(groupDN).toString());
			}

			// Everything after the first comma is kept, so "CN=alice,OU=Groups,DC=example,DC=com"
			// becomes "OU=Groups,DC=example,DC=com". A value without a comma is kept whole,
			// because indexOf returns -1 and the substring then starts at 0.
			return searchGroup(groupDN);
		}

		@Override
		protected String convertToString(final Object value)
		{
			//not yet
			throw new UnsupportedOperationException(
					new StringBuilder("convertToString( ").append(value).append(" ) not implemented!").toString());
		}

		/**
		 * Removes every backslash, then searches PrincipalGroup for {groupid} equal to the result.
		 * Zero hits set an error and return null; several hits return the first.
		 */
		protected PrincipalGroup searchGroup(String groupDN)
		{
			if (log.isDebugEnabled())
			{
				log.debug(new StringBuilder("searchGroup: ").append(groupDN).toString());
			}

			// drop escape backslashes
			final StringTokenizer tokenizer = new StringTokenizer(groupDN, "\\");
			// StringTokenizer treats each backslash as a delimiter and skips empty tokens, so
			// joining the tokens drops all backslashes: OU=A\,B,DC=x becomes OU=A,B,DC=x.
			final StringBuilder stringBuilder = new StringBuilder();
			while (tokenizer.hasMoreTokens())
			{
				stringBuilder.append(tokenizer.nextElement());
			}
			groupDN = stringBuilder.toString();
			final FlexibleSearch flexibleSearch = FlexibleSearch.getInstance();
			final TypeManager typeManager = TypeManager.getInstance();
			final SessionContext ctx = JaloSession.getCurrentSession().getSessionContext();
			// Here groupid is always wrapped in braces with no database-specific conversion, and
			// the cleaned DN is bound as ?value.
			final String query = new StringBuilder("SELECT {").append(Item.PK).append("} ").append("FROM {")
					.append(typeManager.getComposedType(PrincipalGroup.class).getCode()).append("} ").append("WHERE {")
					.append(groupid).append("}  = ?value").toString();

			final Map<String, Object> values = new HashMap<String, Object>();
			values.put("value", groupDN);

			final SearchResult result = flexibleSearch.search(ctx, query, values, Collections.singletonList(PrincipalGroup.class),
					true, true, 0, -1);
			if (log.isDebugEnabled())
			{
				log.debug(new StringBuilder("hits: ").append(result.getCount()).toString());
			}
			if (result.getCount() < 1)
			{
				setError();
				return null;
			}
			if (log.isDebugEnabled())
			{
				log.debug(new StringBuilder("result: ").append(result.getResult().get(0)).toString());
			}
			return (PrincipalGroup) result.getResult().get(0);
		}
	}
}
