/*
 * Stand-in for auth.GoogleAuthResult of the outside Google sign-in helper library: the same signed-in
 * account as signin.GoogleUserInfo, under the name this package gives it.
 */
package auth

typealias GoogleAuthResult = signin.GoogleUserInfo
