/*
 * Empty base class that InfoObjectBase extends; it declares no members.
 */
package com.selsario.intelliflashapi.entity;

public class DynamicData {
}
