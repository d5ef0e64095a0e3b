package com.selsario.intelliflashapi.entity;

/**
 * Pool information object
 */
public class SelsarioPoolInfoObject extends InfoObjectBase {

}
