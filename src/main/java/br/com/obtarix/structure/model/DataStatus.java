/*
 * Empty model type; StatusJson maps its serialized "Data" field to it.
 */
package br.com.obtarix.structure.model;

public class DataStatus {
}
