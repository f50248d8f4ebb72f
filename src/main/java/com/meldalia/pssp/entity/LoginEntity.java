/*
 * Empty class whose instances hold nothing beyond their own type.
 */
package com.meldalia.pssp.entity;

public class LoginEntity {
}
