// Stand-in for the channel's game SDK, which no registry serves: thrown before a successful init.
package cn.uc.gamesdk.exception;

public class AliNotInitException extends Exception {
}
