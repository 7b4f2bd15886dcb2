// Stand-in for the channel's game SDK, which no registry serves: thrown when no activity is given.
package cn.uc.gamesdk.exception;

public class AliLackActivityException extends Exception {
}
