/*
 * Declares a type with no fields or methods, so instances carry no data.
 */
package com.melsalia.gooseandroid.api;

public class LoginResponse {

}
