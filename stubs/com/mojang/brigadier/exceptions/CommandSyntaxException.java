// Stand-in for brigadier's CommandSyntaxException: a command that can't run, with the message shown to its source.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
