/*
 * Joins assetPath and a path with a slash, or returns the path alone when assetPath is empty; for
 * example, "a" and "b.png" give "a/b.png".
 */
package ai.vallavex.avatarkit.assets

internal class MakeFullPath constructor(
    private val assetPath: String
) : (String) -> String {
    override fun invoke(path: String): String {
        return if (assetPath.isEmpty()) path else assetPath + "/" + path
    }
}
