// Stand-in for Compose foundation lazy lists: the item scope.
package androidx.compose.foundation.lazy

interface LazyItemScope
