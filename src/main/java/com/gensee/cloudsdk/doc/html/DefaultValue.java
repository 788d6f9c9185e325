/*
 * Empty type in the html package, declaring no fields or methods.
 */
package com.gensee.cloudsdk.doc.html;

public class DefaultValue {

}
