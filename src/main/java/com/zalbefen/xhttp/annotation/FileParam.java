/*
 * Marks a method parameter with a form field name and an optional file name, empty unless set,
 * kept at runtime for reflection.
 */
package com.zalbefen.xhttp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface FileParam {
	public String formName();
	public String fileName() default "";
}
