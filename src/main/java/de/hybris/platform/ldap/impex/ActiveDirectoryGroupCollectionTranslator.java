/*
 * Imports a principal's group memberships. The collection translator base splits the column value
 * into elements, and the nested PrincipalGroupTranslator resolves each element with a
 * FlexibleSearch on PrincipalGroup that compares one attribute to the element text. The outer
 * translator and the base share the same element translator instance, so the groupid modifier read
 * in init changes the attribute that the nested search uses, and init has to run before
 * importValue for the modifier to apply. Resolving a group also adds the imported principal to
 * that group as a side effect. Export is not supported.
 */
package de.hybris.platform.ldap.impex;

import de.hybris.platform.core.Registry;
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
import de.hybris.platform.util.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class ActiveDirectoryGroupCollectionTranslator extends CollectionValueTranslator
{

	private static final Logger log = Logger.getLogger(ActiveDirectoryGroupCollectionTranslator.class.getName());
	private static final String DEFAULT_GROUP_ID = "dn";

	private final PrincipalGroupTranslator groupTranslator;

	/**
	 * Builds the attribute reference for the WHERE clause. For groupid "dn" in any case on Oracle
	 * it returns " to_char({dn}) "; otherwise it wraps the name in braces, so "uid" gives " {uid }
	 * ".
	 */
	static protected String getGroupId(final String groupid)
	{
		if (DEFAULT_GROUP_ID.equalsIgnoreCase(groupid))
		{
			if (Registry.getCurrentTenant().getDataSource().getDatabaseName().equals(Config.DatabaseNames.ORACLE))
			{

				return " to_char({dn}) ";

			}

		}
		return new StringBuilder(" {").append(groupid).append(" } ").toString();

	}

	public interface Modifiers
	{
		String GROUPID = "groupid";
	}

	public ActiveDirectoryGroupCollectionTranslator()
	{
		this(new PrincipalGroupTranslator());
	}

	/**
	 * The same element translator goes to the base constructor and into the field, so later
	 * changes to its groupid reach the base's per-element conversion. The collection type is taken
	 * from the Principal "groups" attribute.
	 */
	private ActiveDirectoryGroupCollectionTranslator(final PrincipalGroupTranslator groupTranslator)
	{
		super(
				(CollectionType) TypeManager.getInstance().getComposedType(Principal.class)
						.getAttributeDescriptor("groups").getAttributeType(), groupTranslator);
		this.groupTranslator = groupTranslator;
	}

	@Override
	public void init(final StandardColumnDescriptor columnDescriptor)
	{
		super.init(columnDescriptor);

		// A missing or empty groupid modifier keeps the default "dn".
		final String customIdentifier = columnDescriptor.getDescriptorData().getModifier(Modifiers.GROUPID);
		if (customIdentifier != null && customIdentifier.length() > 0)
		{
			groupTranslator.groupid = customIdentifier;
		}
	}

	@Override
	public Object importValue(final String valueExpr, final Item forItem) throws JaloInvalidParameterException
	{
		// Without an owning item there is no principal to link to a group, so the whole value is
		// marked as an error.
		if (forItem == null)
		{
			setError();
			return null;
		}
		final Object result = super.importValue(valueExpr, forItem);
		// The status is cleared once the base import returns, so an error state left by that
		// import does not outlast this call.
		clearStatus();
		return result;
	}

	public static class PrincipalGroupTranslator extends SingleValueTranslator
	{
		/**
		 * The attribute compared against each element; init replaces it when the column has a
		 * groupid modifier.
		 */
		protected String groupid = DEFAULT_GROUP_ID;

		@Override
		protected Object convertToJalo(final String expr, final Item forItem)
		{
			if (log.isDebugEnabled())
			{
				log.debug(new StringBuilder("convertToJalo( ").append(expr).append(", ").append(forItem).append(" )").toString());
			}

			// Membership needs a principal to add, so a null item fails the element.
			if (forItem == null)
			{
				setError();
				return null;
			}

			final FlexibleSearch flexibleSearch = FlexibleSearch.getInstance();
			final TypeManager typeManager = TypeManager.getInstance();
			final SessionContext ctx = JaloSession.getCurrentSession().getSessionContext();

			// With groupid "uid" the query ends in WHERE  {uid }   = ?value. The element text is
			// bound as the ?value parameter rather than concatenated into the query.
			final String query = new StringBuilder("SELECT {").append(Item.PK).append("} ").append("FROM {")
					.append(typeManager.getComposedType(PrincipalGroup.class).getCode()).append("} ").append("WHERE ")
					.append(getGroupId(groupid)).append("  = ?value").toString();


			if (log.isDebugEnabled())
			{
				log.debug(new StringBuilder("query: ").append(query).toString());
			}
			final Map<String, Object> values = new HashMap<String, Object>();
			values.put("value", expr);
			final SearchResult result = flexibleSearch.search(ctx, query, values, Collections.singletonList(PrincipalGroup.class),
					true, true, 0, -1);
			// Only the first hit is used when several groups match. The principal is added to that
			// group before it is returned, so the membership is written during resolution itself.
			if (result.getCount() > 0)
			{
				final PrincipalGroup group = (PrincipalGroup) result.getResult().get(0);
				if (log.isDebugEnabled())
				{
					log.debug(
							new StringBuilder("adding principal '").append(forItem).append("' to group '").append(group).append("'")
									.toString());
				}
				group.addMember((Principal) forItem);
				return result.getResult().get(0);
			}
			else
			{

				if (log.isDebugEnabled())
				{
					log.debug(new StringBuilder("group for ").append(groupid).append("'").append(expr).append("' not found!")
							.toString());
				}

				// An unknown group marks the element as failed and yields null.
				setError();
				return null;
			}
		}

		@Override
		protected String convertToString(final Object value)
		{
			//not yet
			throw new UnsupportedOperationException("Export isn't supported, yet!");
		}
	}

}
