/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.mx.calvafen.model.bean;

public class Client {

}
