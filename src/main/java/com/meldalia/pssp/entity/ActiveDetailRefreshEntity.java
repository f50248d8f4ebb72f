/*
 * An empty class: its instances carry no data, only their type.
 */
package com.meldalia.pssp.entity;

public class ActiveDetailRefreshEntity {
}
