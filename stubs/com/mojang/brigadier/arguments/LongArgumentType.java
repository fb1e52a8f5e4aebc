// Stand-in for Brigadier's LongArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Only a minimum is checked; Brigadier's type also keeps and checks a maximum.
 */
public record LongArgumentType(long minimum) implements ArgumentType<Long> {
    public static LongArgumentType longArg(long min) { return new LongArgumentType(min); }
    public static long getLong(CommandContext<?> context, String name) { return context.getArgument(name, Long.class); }

    @Override
    public Long parse(String word) throws CommandSyntaxException {
        if (!word.matches("-?\\d{1,18}")) throw new CommandSyntaxException("Invalid long '" + word + "'");
        if (Long.parseLong(word) < minimum) throw new CommandSyntaxException("Long must not be less than " + minimum + ", found " + word);
        return Long.parseLong(word);
    }
}
