/*
 * Has no members; an instance carries nothing but its type.
 */
package com.meldalia.pssp.entity;

public class PaySuccessEntity {
}
