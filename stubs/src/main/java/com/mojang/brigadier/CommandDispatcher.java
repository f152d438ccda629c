// Stand-in of Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Input is split on spaces and children are tried in registration order, first match winning;
 * Brigadier reads a StringReader and prefers a matching literal over arguments.
 */
public class CommandDispatcher<S> {
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

	public void register(ArgumentBuilder<S> command) { root.then(command); }

	public int execute(String input, S source) throws CommandSyntaxException {
		CommandContext<S> context = new CommandContext<>(source);
		ArgumentBuilder<S> node = root;
		for (String word : input.trim().split(" +")) {
			node = child(node, word, context, input);
		}
		if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.command.run(context);
	}

	// A node the source may not use is not found; a rejected argument reports why.
	private ArgumentBuilder<S> child(ArgumentBuilder<S> node, String word, CommandContext<S> context, String input)
			throws CommandSyntaxException {
		CommandSyntaxException rejected = null;
		for (ArgumentBuilder<S> child : node.children) {
			if (!child.requirement.test(context.getSource())) continue;
			if (child.type == null) {
				if (child.name.equals(word)) return child;
				continue;
			}
			try {
				context.arguments.put(child.name, child.type.parse(word));
				return child;
			} catch (CommandSyntaxException e) {
				rejected = e;
			}
		}
		throw rejected != null ? rejected : new CommandSyntaxException("Unknown or incomplete command: " + input);
	}
}
