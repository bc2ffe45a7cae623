// Stand-in for the platform's AbstractTypeInitializer: records the types, attributes and enumeration values an extension creates.
package de.hybris.platform.persistence;

import de.hybris.platform.jalo.JaloBusinessException;
import de.hybris.platform.jalo.enumeration.EnumerationManager;
import de.hybris.platform.jalo.type.TypeManager;

import java.util.List;
import java.util.Map;

public abstract class AbstractTypeInitializer
{
	private final ManagerEJB manager;
	private final Map params;

	public AbstractTypeInitializer(final ManagerEJB manager, final Map params)
	{
		this.manager = manager;
		this.params = params;
	}

	public void execute() throws JaloBusinessException
	{
		performRemoveObjects(manager, params);
		performCreateTypes(manager, params);
		performModifyTypes(manager, params);
		performCreateObjects(manager, params);
	}

	protected abstract void performRemoveObjects(ManagerEJB manager, Map params) throws JaloBusinessException;

	protected abstract void performCreateTypes(ManagerEJB manager, Map params) throws JaloBusinessException;

	protected abstract void performModifyTypes(ManagerEJB manager, Map params) throws JaloBusinessException;

	protected abstract void performCreateObjects(ManagerEJB manager, Map params) throws JaloBusinessException;

	/**
	 * Only code, supertype and Jalo class reach the new type; deployment, singleton, meta type and
	 * the abstract flag are dropped here, though the platform applies them.
	 */
	protected void createItemType(final String code, final String superTypeCode, final Class jaloClass, final String deployment,
			final boolean singleton, final String metaType, final boolean abstractType) throws JaloBusinessException
	{
		TypeManager.getInstance().createComposedType(code, superTypeCode, jaloClass);
	}

	protected void createEnumerationType(final String code, final String jaloClassName) throws JaloBusinessException
	{
		TypeManager.getInstance().createEnumerationType(code);
	}

	/**
	 * The persistence qualifier, modifiers, default value and SQL column definitions are ignored;
	 * only qualifier and attribute type are registered.
	 */
	protected void createPropertyAttribute(final String typeCode, final String qualifier, final String persistenceQualifier,
			final String attributeTypeCode, final int modifiers, final String defaultValue, final Map sqlColumnDefinitions)
			throws JaloBusinessException
	{
		TypeManager.getInstance().createAttribute(typeCode, qualifier, attributeTypeCode);
	}

	protected void createJaloAttribute(final String typeCode, final String qualifier, final String attributeTypeCode,
			final String metaType, final int modifiers) throws JaloBusinessException
	{
		TypeManager.getInstance().createAttribute(typeCode, qualifier, attributeTypeCode);
	}

	protected void redeclareAttribute(final String typeCode, final String qualifier, final String attributeTypeCode,
			final int modifiers) throws JaloBusinessException
	{
		// This adds a descriptor on the subtype that shadows the supertype's in lookups; modifiers
		// are ignored.
		TypeManager.getInstance().createAttribute(typeCode, qualifier, attributeTypeCode);
	}

	protected void createEnumerationValues(final String enumerationTypeCode, final boolean dynamic, final List values)
			throws JaloBusinessException
	{
		// The dynamic flag is ignored here.
		for (final Object value : values)
		{
			EnumerationManager.getInstance().createEnumerationValue(
					EnumerationManager.getInstance().getEnumerationType(enumerationTypeCode), (String) value);
		}
	}

	protected void setItemTypeProperties(final String code, final boolean singleton, final boolean generate,
			final boolean createJaloClass, final String metaType, final Map customProperties)
	{
		// properties are not kept by the stand-in
	}

	protected void setAttributeProperties(final String typeCode, final String qualifier, final boolean unique,
			final Object defaultValue, final String defaultValueExpression, final String description, final boolean generate,
			final boolean createJaloAttribute, final String metaType, final Map customProperties, final String persistenceType)
	{
		// properties are not kept by the stand-in
	}

	protected void changeMetaType(final String typeCode, final String metaType, final Map customProperties)
	{
		// meta types are not kept by the stand-in
	}

	protected void setDefaultProperties(final String typeCode, final boolean generate, final boolean createJaloClass,
			final String jaloClassName)
	{
		// properties are not kept by the stand-in
	}
}
