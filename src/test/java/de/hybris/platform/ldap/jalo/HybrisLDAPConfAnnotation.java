package de.hybris.platform.ldap.jalo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The embedded directory of a test: the LDIF resource loaded into it, and the root DN and name of its partition.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HybrisLDAPConfAnnotation
{
	/**
	 * AbstractEmbeddedLDAPTest rejects each of these left at its empty default. RUNTIME retention
	 * lets it read them by reflection.
	 */
	String resourceFileName() default "";

	String rootDNName() default "";

	String partitionName() default "";
}
