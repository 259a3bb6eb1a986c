package com.torlanix.stub;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.language.ArrayValue;
import graphql.language.BooleanValue;
import graphql.language.FloatValue;
import graphql.language.IntValue;
import graphql.language.ObjectValue;
import graphql.language.StringValue;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetcherFactories;
import graphql.schema.GraphQLCodeRegistry;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeRuntimeWiring;

/**
 * Stands in for the shop's GraphQL hosts: /pythia/graphql and /pythia-cdn/graphql, Apollo's
 * {"query","variables","operationName"} as a POST body or as GET parameters, run by graphql-java on
 * schema.graphqls. The root fields are answered by {@link GraphQlData}; below them a field is read from the
 * answer's map by name, and a map value that is itself a {@link DataFetcher} is run with the field's
 * arguments (fields such as salePageList(startIndex, ...) or modules(part, ...)).
 */
final class GraphQlEndpoint {

    private GraphQlEndpoint() {
    }

    static void register(StubBackend backend) {
        GraphQL graphQl = GraphQL.newGraphQL(schema(new GraphQlData(backend))).build();
        // Only query, operationName and variables reach graphql-java, and any extensions field is
        // dropped, so an Apollo persisted-query request that sends a hash without query text runs
        // the string "null" as its query and comes back with a syntax error.
        StubBackend.Route route = request -> {
            Map<String, Object> body;
            if ("GET".equalsIgnoreCase(request.method)) {
                // Apollo's GET form: ?query=..&operationName=..&variables={json}
                body = new HashMap<>(request.params);
                if (request.params.get("variables") != null) {
                    body.put("variables", StubBackend.GSON.fromJson(request.params.get("variables"), Map.class));
                }
            } else {
                body = StubBackend.GSON.fromJson(request.body, new TypeToken<Map<String, Object>>() { }.getType());
            }
            Object variables = body.get("variables");
            ExecutionInput.Builder input = ExecutionInput.newExecutionInput()
                    .query(String.valueOf(body.get("query")))
                    .operationName((String) body.get("operationName"));
            if (variables instanceof Map) {
                input.variables(ShopData.map(variables));
            }
            ExecutionResult result = graphQl.execute(input.build());
            return StubBackend.Reply.json(result.toSpecification());
        };
        backend.route("/pythia/graphql", route);
        backend.route("/pythia-cdn/graphql", route);
    }

    static GraphQLSchema schema(GraphQlData data) {
        String sdl;
        try (InputStream in = GraphQlEndpoint.class.getResourceAsStream("/com/torlanix/stub/schema.graphqls")) {
            if (in == null) {
                throw new IllegalStateException("schema.graphqls is not on the class path");
            }
            sdl = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        DataFetcher<Object> byName = env -> {
            Object source = env.getSource();
            if (!(source instanceof Map)) {
                return null;
            }
            Object value = ((Map<?, ?>) source).get(env.getFieldDefinition().getName());
            return value instanceof DataFetcher ? ((DataFetcher<?>) value).get(env) : value;
        };
        // Every RemoteConfig value resolves to AndroidRemoteConfig whatever the source map holds,
        // so fragments on any other RemoteConfig type never match here.
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .scalar(passThrough("JSON"))
                .scalar(passThrough("TimeStamp"))
                .type(TypeRuntimeWiring.newTypeWiring("RemoteConfig")
                        .typeResolver(env -> env.getSchema().getObjectType("AndroidRemoteConfig")))
                .type(TypeRuntimeWiring.newTypeWiring("Query").dataFetchers(data.rootFetchers()))
                .codeRegistry(GraphQLCodeRegistry.newCodeRegistry()
                        .defaultDataFetcher(DataFetcherFactories.useDataFetcher(byName)))
                .build();
        return new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(sdl), wiring);
    }

    /** JSON and TimeStamp go out as the data holds them (objects, lists, epoch milliseconds). */
    @SuppressWarnings("deprecation")
    private static GraphQLScalarType passThrough(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object value) {
                return value instanceof Double && (Double) value == Math.rint((Double) value)
                        && Math.abs((Double) value) < 1e15 ? (Object) ((Double) value).longValue() : value;
            }

            @Override
            public Object parseValue(Object input) {
                return input;
            }

            @Override
            public Object parseLiteral(Object input) {
                if (input instanceof StringValue) {
                    return ((StringValue) input).getValue();
                } else if (input instanceof IntValue) {
                    return ((IntValue) input).getValue();
                } else if (input instanceof FloatValue) {
                    return ((FloatValue) input).getValue();
                } else if (input instanceof BooleanValue) {
                    return ((BooleanValue) input).isValue();
                } else if (input instanceof ArrayValue || input instanceof ObjectValue) {
                    return input.toString();
                }
                return null;
            }
        }).build();
    }
}
