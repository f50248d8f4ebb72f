/*
 * Declares no fields or methods, so an instance conveys only its type.
 */
package com.meldalia.pssp.entity;

public class F4RefreshEntity {
}
