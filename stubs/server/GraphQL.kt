// Stand-in for the game's server: the small GraphQL reader and executor behind StandInServer.
package stubs.server

/** A parsed GraphQL document: its operations and fragments. */
class GraphQLDocument(text: String) {
    sealed class Selection
    class Field(val alias: String?, val name: String, val args: Map<String, Any?>, val selections: List<Selection>) : Selection()
    class FragmentSpread(val name: String) : Selection()
    class InlineFragment(val typeCondition: String?, val selections: List<Selection>) : Selection()
    class Operation(val type: String, val name: String?, val selections: List<Selection>)
    class Fragment(val typeCondition: String, val selections: List<Selection>)
    /** A `$name` in an argument, resolved against the request's variables. */
    class Variable(val name: String)
    class EnumValue(val name: String)

    val operations = ArrayList<Operation>()
    val fragments = HashMap<String, Fragment>()

    /**
     * Commas are removed from the whole text, inside string literals too, so a comma in a string
     * argument arrives as a space, while GraphQL keeps commas inside strings.
     */
    private val tokens = Regex("""\.\.\.|[{}()\[\]:!$=@]|-?\d+(\.\d+)?([eE][+-]?\d+)?|"(\\.|[^"\\])*"|[_A-Za-z][_0-9A-Za-z]*""")
        .findAll(text.replace(",", " ")).map { it.value }.toList()
    private var pos = 0

    init {
        while (pos < tokens.size) {
            when (val word = next()) {
                "{" -> { pos--; operations.add(Operation("query", null, selectionSet())) }
                "query", "mutation" -> {
                    val name = if (peek() != "(" && peek() != "{") next() else null
                    // Variable definitions are skipped whole, so their default values never apply
                    // and an omitted variable resolves to null.
                    if (peek() == "(") skipBlock("(", ")")
                    operations.add(Operation(word, name, selectionSet()))
                }
                "fragment" -> {
                    val name = next()
                    expect("on")
                    val type = next()
                    fragments[name] = Fragment(type, selectionSet())
                }
                else -> error("Syntax error at '$word'")
            }
        }
    }

    private fun peek() = tokens.getOrNull(pos)
    private fun next() = tokens.getOrNull(pos++) ?: error("Unexpected end of document")
    private fun expect(token: String) = check(next() == token) { "Expected '$token'" }

    private fun skipBlock(open: String, close: String) {
        var depth = 0
        do {
            when (next()) {
                open -> depth++
                close -> depth--
            }
        } while (depth > 0)
    }

    private fun selectionSet(): List<Selection> {
        expect("{")
        val selections = ArrayList<Selection>()
        while (peek() != "}") {
            selections.add(
                if (peek() == "...") {
                    next()
                    when (peek()) {
                        "on" -> { next(); val type = next(); InlineFragment(type, selectionSet()) }
                        "{" -> InlineFragment(null, selectionSet())
                        else -> FragmentSpread(next())
                    }
                } else {
                    var name = next()
                    var alias: String? = null
                    if (peek() == ":") { next(); alias = name; name = next() }
                    val args = LinkedHashMap<String, Any?>()
                    if (peek() == "(") {
                        next()
                        while (peek() != ")") {
                            val argName = next()
                            expect(":")
                            args[argName] = value()
                        }
                        next()
                    }
                    Field(alias, name, args, if (peek() == "{") selectionSet() else emptyList())
                }
            )
        }
        next()
        return selections
    }

    private fun value(): Any? {
        val token = next()
        return when {
            token == "$" -> Variable(next())
            token == "[" -> ArrayList<Any?>().apply { while (peek() != "]") add(value()); next() }
            token == "{" -> LinkedHashMap<String, Any?>().apply {
                while (peek() != "}") { val key = next(); expect(":"); put(key, value()) }
                next()
            }
            token.startsWith("\"") -> token.substring(1, token.length - 1).replace("\\\"", "\"").replace("\\\\", "\\")
            token == "true" || token == "false" -> token.toBoolean()
            token == "null" -> null
            token[0] == '-' || token[0].isDigit() -> if ('.' in token || 'e' in token || 'E' in token) token.toDouble() else token.toLong()
            else -> EnumValue(token)
        }
    }

    /**
     * Runs the named (or only) operation over [root]. An object is a map; a field whose value is a
     * function is called with the field's arguments, resolved against [variables].
     */
    fun execute(operationName: String?, variables: Map<String, Any?>, root: Map<String, Any?>, abstractTypes: Set<String>): Map<String, Any?> {
        // With no operation name the first operation runs, where GraphQL requires a name once the
        // document holds more than one.
        val operation = operations.firstOrNull { operationName == null || it.name == operationName }
            ?: error("Unknown operation $operationName")
        // Only top-level fields are checked, so an unknown nested field yields null rather than a
        // validation error.
        operation.selections.filterIsInstance<Field>().firstOrNull { it.name !in root }?.let { error("Unknown field ${it.name}") }
        return select(operation.selections, root, variables, abstractTypes)
    }

    private fun select(selections: List<Selection>, obj: Map<String, Any?>, variables: Map<String, Any?>, abstractTypes: Set<String>): LinkedHashMap<String, Any?> {
        val out = LinkedHashMap<String, Any?>()
        // A condition naming any type in abstractTypes matches every object, not only that union's
        // members.
        fun applies(condition: String?) = condition == null || condition == obj["__typename"] || condition in abstractTypes
        for (selection in selections) {
            when (selection) {
                is Field -> {
                    var value = obj[selection.name]
                    if (value is Function1<*, *>) {
                        @Suppress("UNCHECKED_CAST")
                        value = (value as (Map<String, Any?>) -> Any?)(selection.args.mapValues { resolve(it.value, variables) })
                    }
                    out[selection.alias ?: selection.name] = shape(value, selection.selections, variables, abstractTypes)
                }
                is FragmentSpread -> fragments.getValue(selection.name).let {
                    if (applies(it.typeCondition)) out.putAll(select(it.selections, obj, variables, abstractTypes))
                }
                is InlineFragment -> if (applies(selection.typeCondition)) out.putAll(select(selection.selections, obj, variables, abstractTypes))
            }
        }
        return out
    }

    @Suppress("UNCHECKED_CAST")
    private fun shape(value: Any?, selections: List<Selection>, variables: Map<String, Any?>, abstractTypes: Set<String>): Any? = when {
        selections.isEmpty() || value == null -> value
        value is List<*> -> value.map { shape(it, selections, variables, abstractTypes) }
        else -> select(selections, value as Map<String, Any?>, variables, abstractTypes)
    }

    private fun resolve(value: Any?, variables: Map<String, Any?>): Any? = when (value) {
        is Variable -> variables[value.name]
        is EnumValue -> value.name
        is List<*> -> value.map { resolve(it, variables) }
        is Map<*, *> -> value.mapValues { resolve(it.value, variables) }
        else -> value
    }
}
