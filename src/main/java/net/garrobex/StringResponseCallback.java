/*
 * Fixes ResponseCallback's type to String for the string request helpers.
 */
package net.garrobex;

public interface StringResponseCallback extends ResponseCallback<String> {
}
